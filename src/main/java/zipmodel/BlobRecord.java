/*
 * Entry pairing a numeric id and type with a raw byte array payload.
 */
package zipmodel;

public final class BlobRecord extends Entry {
  public long id;
  public int type;
  public byte[] data;
}
