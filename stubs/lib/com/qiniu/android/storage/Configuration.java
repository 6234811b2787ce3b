package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

/**
 * Stand-in for the Qiniu upload SDK: upload settings. UploadManager uses the zone (default upload
 * address) and the timeouts; the chunk size and recorder are kept.
 */
public class Configuration {
    final FixedZone zone;
    final int chunkSize;
    final int connectTimeout;
    final int responseTimeout;
    final FileRecorder recorder;
    final KeyGenerator keyGen;

    private Configuration(Builder builder) {
        zone = builder.zone;
        chunkSize = builder.chunkSize;
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        recorder = builder.recorder;
        keyGen = builder.keyGen;
    }

    public static class Builder {
        private FixedZone zone = FixedZone.zone2;
        private int chunkSize = 2 * 1024 * 1024;
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private FileRecorder recorder;
        private KeyGenerator keyGen;

        public Builder zone(FixedZone zone) {
            this.zone = zone;
            return this;
        }

        public Builder chunkSize(int size) {
            this.chunkSize = size;
            return this;
        }

        /** In seconds. */
        public Builder connectTimeout(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        /** In seconds. */
        public Builder responseTimeout(int timeout) {
            this.responseTimeout = timeout;
            return this;
        }

        public Builder recorder(FileRecorder recorder) {
            this.recorder = recorder;
            return this;
        }

        public Builder recorder(FileRecorder recorder, KeyGenerator keyGen) {
            this.recorder = recorder;
            this.keyGen = keyGen;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
