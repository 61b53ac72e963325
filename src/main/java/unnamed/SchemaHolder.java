package unnamed;

public abstract class SchemaHolder {

  /** Map entry description with string keys and message values. */
  public static final MapEntrySpec schema =
      new MapEntrySpec(FieldKind.STRING, FieldKind.MESSAGE, EntryValueMessage.getDefaultInstance());
}
