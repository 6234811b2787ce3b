/*
 * Holds a parsed video-info response: a numeric status and a data object with a request id, base
 * video metadata and a list of playback entries. Gson fills fields directly by their names or
 * @SerializedName keys rather than through the setters, so those names must match the JSON keys;
 * the accessors serve app code. The nested classes are inner (non-static), so each instance
 * belongs to an enclosing one. Durations, frame rates and bitrates are kept as strings, while
 * height, width, size and the encrypt flag are ints.
 */
package com.callavel.shlingzhang.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AliVideoUrlBean {

    /**
     * Null when the response has no data key.
     */
    private DataEntity data;
    /**
     * Stays 0 if the key is absent, since the primitive default is kept.
     */
    private int status;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public class DataEntity {

        private VideoBaseEntity VideoBase;
        private String RequestId;
        /**
         * Null rather than empty when the key is missing, so check before iterating.
         */
        private List<PlayInfoListEntity> PlayInfoList;

        public void setVideoBase(VideoBaseEntity VideoBase) {
            this.VideoBase = VideoBase;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public void setPlayInfoList(List<PlayInfoListEntity> PlayInfoList) {
            this.PlayInfoList = PlayInfoList;
        }

        public VideoBaseEntity getVideoBase() {
            return VideoBase;
        }

        public String getRequestId() {
            return RequestId;
        }

        /**
         * Returns the stored list itself, so changes made by a caller are seen by every later
         * reader.
         */
        public List<PlayInfoListEntity> getPlayInfoList() {
            return PlayInfoList;
        }

        public class VideoBaseEntity {
            /**
             * CoverURL :
             * Duration : 223.416000
             * ThumbnailList : []
             * CreationTime : 2017-12-28T02:06:31Z
             * TranscodeMode : Normal
             * OutputType : cdn
             * VideoId : c80c75abdd144950b5825163d5d28101
             * MediaType : video
             * Title : 自动播放测试aaa
             * Status : Normal
             */

            @SerializedName("CoverURL") private String coverURL;
            /**
             * Kept as a string, so a value like 223.416000 from the sample must be parsed by the
             * caller before any arithmetic.
             */
            @SerializedName("Duration") private String duration;
            /**
             * Untyped list: elements are not bound to a bean, so callers get whatever generic form
             * the parser produced.
             */
            @SerializedName("ThumbnailList") private List<?> thumbnailList;
            /**
             * Timestamp kept as raw text; no date parsing happens in this class.
             */
            @SerializedName("CreationTime") private String creationTime;
            @SerializedName("TranscodeMode") private String transcodeMode;
            @SerializedName("OutputType") private String outputType;
            @SerializedName("VideoId") private String videoId;
            @SerializedName("MediaType") private String mediaType;
            @SerializedName("Title") private String title;
            @SerializedName("Status") private String status;

            /**
             * Setters assign without any check; parsing does not go through them.
             */
            public void setCoverURL(String coverURL) {
                this.coverURL = coverURL;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setThumbnailList(List<?> thumbnailList) {
                this.thumbnailList = thumbnailList;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public void setTranscodeMode(String transcodeMode) {
                this.transcodeMode = transcodeMode;
            }

            public void setOutputType(String outputType) {
                this.outputType = outputType;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public void setMediaType(String mediaType) {
                this.mediaType = mediaType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCoverURL() {
                return coverURL;
            }

            public String getDuration() {
                return duration;
            }

            public List<?> getThumbnailList() {
                return thumbnailList;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public String getTranscodeMode() {
                return transcodeMode;
            }

            public String getOutputType() {
                return outputType;
            }

            public String getVideoId() {
                return videoId;
            }

            public String getMediaType() {
                return mediaType;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }
        }

        /**
         * One playback entry, holding the keys of each element of PlayInfoList.
         */
        public class PlayInfoListEntity {
            /**
             * Complexity : 0:1,1:-1,2:41
             * CreationTime : 2017-12-28T02:12:09.228Z
             * Format : mp4
             * Fps : 25
             * Specification : SD
             * Bitrate : 249
             * Plaintext : ******
             * Duration : 223.411000
             * Rand : ******
             * JobId : 44722e19a435404ea08c1cbd8c0f6d3d
             * Height : 0
             * StreamType : video
             * Size : 7106361
             * PreprocessStatus : success
             * WatermarkId :
             * Encrypt : 0
             * ModificationTime : 2017-12-28T02:12:09.552Z
             * Width : 0
             * Definition : SD
             * Status : Normal
             * NarrowBandType : nb_0
             * EncryptType : NONE
             */

            @SerializedName("Complexity") private String complexity;
            /**
             * Creation and modification times stay as raw strings; nothing here converts them.
             */
            @SerializedName("CreationTime") private String creationTime;
            @SerializedName("Format") private String format;
            /**
             * Fps and Bitrate are strings even though the sample shows plain numbers, so parse
             * them before comparing numerically.
             */
            @SerializedName("Fps") private String fps;
            @SerializedName("Specification") private String specification;
            @SerializedName("Bitrate") private String bitrate;
            @SerializedName("Plaintext") private String plaintext;
            /**
             * Maps the PlayURL key; null if an entry omits it, so check it before handing it to a
             * player.
             */
            @SerializedName("PlayURL") private String playURL;
            @SerializedName("Duration") private String duration;
            @SerializedName("Rand") private String rand;
            @SerializedName("JobId") private String jobId;
            /**
             * Height and Width default to 0 when absent, and the sample itself carries 0 for both,
             * so guard any division by them.
             */
            @SerializedName("Height") private int height;
            @SerializedName("StreamType") private String streamType;
            /**
             * Size is an int: the sample's 7106361 fits, but a value above 2147483647 would not
             * fit and would make parsing fail.
             */
            @SerializedName("Size") private int size;
            @SerializedName("PreprocessStatus") private String preprocessStatus;
            @SerializedName("WatermarkId") private String watermarkId;
            /**
             * Encrypt is an int flag (0 in the sample), separate from the EncryptType string.
             */
            @SerializedName("Encrypt") private int encrypt;
            @SerializedName("ModificationTime") private String modificationTime;
            @SerializedName("Width") private int width;
            @SerializedName("Definition") private String definition;
            @SerializedName("Status") private String status;
            @SerializedName("NarrowBandType") private String narrowBandType;
            @SerializedName("EncryptType") private String encryptType;

            public void setComplexity(String complexity) {
                this.complexity = complexity;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public void setFps(String fps) {
                this.fps = fps;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public void setBitrate(String bitrate) {
                this.bitrate = bitrate;
            }

            public void setPlaintext(String plaintext) {
                this.plaintext = plaintext;
            }

            public void setPlayURL(String playURL) {
                this.playURL = playURL;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setRand(String rand) {
                this.rand = rand;
            }

            public void setJobId(String jobId) {
                this.jobId = jobId;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setStreamType(String streamType) {
                this.streamType = streamType;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setPreprocessStatus(String preprocessStatus) {
                this.preprocessStatus = preprocessStatus;
            }

            public void setWatermarkId(String watermarkId) {
                this.watermarkId = watermarkId;
            }

            public void setEncrypt(int encrypt) {
                this.encrypt = encrypt;
            }

            public void setModificationTime(String modificationTime) {
                this.modificationTime = modificationTime;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setDefinition(String definition) {
                this.definition = definition;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setNarrowBandType(String narrowBandType) {
                this.narrowBandType = narrowBandType;
            }

            public void setEncryptType(String encryptType) {
                this.encryptType = encryptType;
            }

            public String getComplexity() {
                return complexity;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public String getFormat() {
                return format;
            }

            public String getFps() {
                return fps;
            }

            public String getSpecification() {
                return specification;
            }

            public String getBitrate() {
                return bitrate;
            }

            public String getPlaintext() {
                return plaintext;
            }

            /**
             * Returns null when the entry had no PlayURL key.
             */
            public String getPlayURL() {
                return playURL;
            }

            public String getDuration() {
                return duration;
            }

            public String getRand() {
                return rand;
            }

            public String getJobId() {
                return jobId;
            }

            /**
             * Primitive getters return 0 rather than null for missing keys, so absence and a real
             * 0 cannot be told apart.
             */
            public int getHeight() {
                return height;
            }

            public String getStreamType() {
                return streamType;
            }

            public int getSize() {
                return size;
            }

            public String getPreprocessStatus() {
                return preprocessStatus;
            }

            public String getWatermarkId() {
                return watermarkId;
            }

            public int getEncrypt() {
                return encrypt;
            }

            public String getModificationTime() {
                return modificationTime;
            }

            public int getWidth() {
                return width;
            }

            public String getDefinition() {
                return definition;
            }

            public String getStatus() {
                return status;
            }

            public String getNarrowBandType() {
                return narrowBandType;
            }

            public String getEncryptType() {
                return encryptType;
            }
        }
    }
}
