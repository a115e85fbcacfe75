package zipmodel;

/**
 * 实体子类 BaseEntry
 */
public final class ExtraEntry extends BaseEntry {
}
