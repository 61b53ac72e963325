package unnamed;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/**
 * The domain parameters of the NIST curves P-256 (FIRST), P-384 (SECOND) and P-521 (THIRD), as
 * the platform's EC provider defines them.
 */
public final class EcParams {
    public static final ECParameterSpec FIRST = named("secp256r1");
    public static final ECParameterSpec SECOND = named("secp384r1");
    public static final ECParameterSpec THIRD = named("secp521r1");

    private EcParams() {
    }

    private static ECParameterSpec named(String curve) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(curve));
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No EC parameters for " + curve, e);
        }
    }
}
