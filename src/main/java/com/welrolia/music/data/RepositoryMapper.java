/*
 * Bundles four one-argument mappings selected by kind, each forwarding the cast argument to a byte
 * formatter, download-to-track-file conversion or progress handler.
 */
package com.welrolia.music.data;

import F3.c_2;

import com.welrolia.music.data.local.DownloadEntity;

public final class RepositoryMapper implements c_2 {
    public final int kind;

	public RepositoryMapper(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object obj) {
		// The argument must match the kind: a Byte for 0 and default, a DownloadEntity for 1, an
		// Integer for 2; otherwise the cast throws ClassCastException.
		switch (this.kind) {
            case 0:
                return LibraryRepository$downloadUpdate$3.formatHexByte(((Byte) obj).byteValue());
            case 1:
				final DownloadEntity download = (DownloadEntity) obj;
				return LibraryRepository$localFiles$2.toTrackFile(download);
            case 2:
                final Integer progress = (Integer) obj;
                return LibraryRepository.ignoreProgress(progress.intValue());
            default:
                return LibraryRepository.formatByteHex(((Byte) obj).byteValue());
        }
    }
}
