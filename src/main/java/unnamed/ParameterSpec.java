package unnamed;

/**
 * The NIST curves AdUtils.getCurveParams knows, in the order of its cases.
 */
public enum ParameterSpec {
    NIST_P256,
    NIST_P384,
    NIST_P521
}
