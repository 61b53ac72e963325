package unnamed;

/**
 * The banner kinds AdUtils.applyAdSize picks a size for, by ordinal: the adaptive banner, then
 * AdHandle.STANDARD and AdHandle.LARGE.
 */
public enum AdSizeType {
    ADAPTIVE_BANNER,
    BANNER,
    LARGE_BANNER
}
