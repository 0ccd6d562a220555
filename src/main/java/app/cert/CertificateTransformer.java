/*
 * Declares one conversion step that takes a non-null X509 certificate and may return null.
 */
package app.cert;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CertificateTransformer {

    @Nullable
    X509Certificate transform(@NotNull X509Certificate certificate);

}
