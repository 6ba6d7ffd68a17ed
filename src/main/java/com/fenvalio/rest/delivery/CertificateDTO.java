package com.fenvalio.rest.delivery;

/**
 * Result of the monthly report download, posted on the event bus by CertificateDownloadTask.
 */
public class CertificateDTO {

    public static class GetCertificate {
        /** True when the PDF was written and is not empty. */
        public final boolean status;
        /** The PDF's path, empty when nothing was downloaded. */
        public final String path;

        public GetCertificate(boolean status, String path) {
            this.status = status;
            this.path = path;
        }

        public boolean getStatus() {
            return status;
        }

        public String getPath() {
            return path;
        }
    }
}
