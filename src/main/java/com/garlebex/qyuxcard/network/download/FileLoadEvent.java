/*
 * Immutable progress snapshot posted through RxBus; e.g. bytesLoaded 512 with total 2048 means a
 * quarter has arrived.
 */
package com.garlebex.qyuxcard.network.download;

/**
 * 下载进度事件
 */
public class FileLoadEvent {

    private final long total;
    private final long bytesLoaded;

    public FileLoadEvent(long total, long bytesLoaded) {
        this.total = total;
        this.bytesLoaded = bytesLoaded;
    }

    public long getTotal() {
        return total;
    }

    public long getBytesLoaded() {
        return bytesLoaded;
    }
}
