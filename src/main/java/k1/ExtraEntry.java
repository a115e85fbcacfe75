package k1;

/**
 * 实体子类 BaseEntry
 */
public final class ExtraEntry extends BaseEntry {
}
