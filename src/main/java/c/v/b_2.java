/*
 * Reads and writes numbered fields in an Android Parcel, where each field is framed by an int size
 * and an int id. On write, p records where a field's header starts and writes a zero size and the
 * id, and the next p call or a() patches that size afterwards. On read, i walks the headers from
 * j, jumping by each stored size, until it meets the requested id, passes it or reaches g. b makes
 * a nested instance on the same parcel, bounded by the current field, and the remaining methods
 * move one value at the parcel's current position.
 */
package c.v;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class b_2 extends a {

  public final Parcel e;
  public final int f;
  public final int g;
  /**
   * Maps each field id to the parcel position of its size placeholder, which a() reads back to
   * patch the size.
   */
  public final SparseIntArray d_4 = new SparseIntArray();

  /** The position in the parcel from which we next read a complete field. */
  public int j;
  /** The id of the field whose header was read last. */
  public int k = -1;
  /** The id of the most recently written field. */
  public int i = -1;
  public final String h;

  public b_2(Parcel parcel) {
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
        new c.e.a<String, Method>(),
        new c.e.a<String, Method>(),
        new c.e.a<String, Class>());
  }

  /**
   * Reading starts at parentStart and stops at parentEnd, while writing continues from wherever
   * the parcel's own position is.
   */
  public b_2(Parcel parcel, int parentStart, int parentEnd, String prefix,
      c.e.a<String, Method> writeMethodCache, c.e.a<String, Method> readMethodCache,
      c.e.a<String, Class> objectInstantiatorCache) {
    super(writeMethodCache, readMethodCache, objectInstantiatorCache);
    this.e = parcel;
    this.f = parentStart;
    this.g = parentEnd;
    this.j = parentStart;
    this.h = prefix;
  }

  @Override
  public void p(int fieldId) {
    // The previous field is closed first so that its size is correct before the next header is
    // written; while i is -1 no field is open and a() does nothing.
    a();

    i = fieldId;
    d_4.put(fieldId, e.dataPosition());
    e.writeInt(0); // placeholder for the field size
    e.writeInt(fieldId);
  }

  @Override
  public void a() {
    if (i < 0) {
      return;
    }

    int fieldStartPos = d_4.get(i);
    int nextFieldPos = e.dataPosition();
    // The size includes the 8-byte header: a header at 100 followed by one int ends at 112, giving
    // 12, which i() later adds to j to land on the next header.
    int fieldSize = nextFieldPos - fieldStartPos;

    e.setDataPosition(fieldStartPos);
    e.writeInt(fieldSize);

    // Moving back to the end keeps later writes from overwriting the field's contents.
    e.setDataPosition(nextFieldPos);
  }

  @Override
  public a b() {
    final String subPrefix = h + "  ";

    // Before any field has been read, j still equals f, so the child may read up to g; otherwise
    // j, the end of the field just found, bounds it.
    return new b_2(e, e.dataPosition(), j == f ? g : j, subPrefix,
        a_4, b, c);
  }

  @Override
  public boolean i(int fieldId) {
    while (j < g) {
      if (k == fieldId) {
        return true;
      }

      // For example, with k = 3 while asking for 2, "3" sorts after "2", so the search stops with
      // false.
      if (String.valueOf(k).compareTo(String.valueOf(fieldId)) > 0) {
        // Ids are compared as strings; once past the requested id the field is absent
        return false;
      }

      e.setDataPosition(j);
      int fieldSize = e.readInt();
      // The parcel is left just past this header, so on a match the following value reads start at
      // the field's contents.
      k = e.readInt();
      j += fieldSize;
    }

    boolean available = k == fieldId;

    return available;
  }

  // Primitive reads and writes.

  @Override
  public void s(CharSequence val) {
    TextUtils.writeToParcel(val, e, 0);
  }

  @Override
  public CharSequence h() {
    CharSequence val = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);

    return val;
  }

  @Override
  public void t(int val) {
    e.writeInt(val);
  }

  @Override
  public int j() {
    int val = e.readInt();
    return val;
  }

  @Override
  public void q(boolean val) {
    e.writeInt(val ? 1 : 0);
  }

  @Override
  public boolean f() {
    // Any nonzero int reads as true, which matches the 1 and 0 written by q.
    boolean val = e.readInt() != 0;
    return val;
  }

  @Override
  public String n() {
    String val = e.readString();
    return val;
  }

  /** Writes the length (-1 for null) followed by the bytes. */
  @Override
  public void r(byte[] val) {
    if (val != null) {
      e.writeInt(val.length);
      e.writeByteArray(val);
    } else {
      e.writeInt(-1);
    }
  }

  @Override
  public byte[] g() {
    int length = e.readInt();

    // The -1 that r writes for null comes back as null.
    if (length < 0) {
      return null;

    } else {
      byte[] val = new byte[length];
      e.readByteArray(val);
      return val;
    }
  }

  @Override
  public void u(Parcelable val) {
    e.writeParcelable(val, 0);
  }

  @Override
  public <T extends Parcelable> T l() {
    // Parcelable classes are looked up through the class loader that loaded b_2.
    T val = e.readParcelable(b_2.class.getClassLoader());
    return val;
  }

  @Override
  public void v( String val) {
    e.writeString(val);
  }
}
