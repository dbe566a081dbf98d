/*
 * Wraps one of three LibraryRepository initializers as a callable chosen by kind. b() sends 0 to
 * getLocalAddress, 1 to initOpsHttp and any other value to initDownloadDir, passing the held
 * repository.
 */
package com.welrolia.music.data;

import F3.a_2;

public final class RepositoryAction implements a_2 {
    public final int kind;
    public final LibraryRepository repository;

	public RepositoryAction(LibraryRepository repository, int kind) {
		this.kind = kind;
		this.repository = repository;
	}

	@Override
	public final Object b() {
		switch (this.kind) {
            case 0:
                return LibraryRepository.getLocalAddress(this.repository);
            case 1:
                return LibraryRepository.initOpsHttp(this.repository);
            default:
                return LibraryRepository.initDownloadDir(this.repository);
        }
    }
}
