package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

/** Stand-in for the Qiniu upload SDK (a storage service that can't be had here): upload settings. */
public final class Configuration {
    public final FixedZone zone;
    public final int connectTimeout;
    public final int responseTimeout;
    public final boolean useHttps;

    private Configuration(Builder builder) {
        this.zone = builder.zone;
        this.connectTimeout = builder.connectTimeout;
        this.responseTimeout = builder.responseTimeout;
        this.useHttps = builder.useHttps;
    }

    /** Builds a {@link Configuration}. */
    public static class Builder {
        /**
         * Left unset, zone stays null in this stub, while the Qiniu SDK then picks the upload
         * region on its own.
         */
        private FixedZone zone;
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private boolean useHttps = true;

        public Builder zone(FixedZone zone) {
            this.zone = zone;
            return this;
        }

        public Builder connectTimeout(int seconds) {
            this.connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            this.responseTimeout = seconds;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }

        public Configuration buildV2() {
            return build();
        }
    }
}
