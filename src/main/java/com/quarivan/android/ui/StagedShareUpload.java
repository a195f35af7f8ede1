/*
 * Value pairing a staged File with the name shown for it, with equals, hashCode and toString over
 * both fields.
 */
package com.quarivan.android.ui;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class StagedShareUpload {
	public final File stagedFile;
	public final String displayName;

	public StagedShareUpload(final File stagedFile, final String displayName) {
		// displayName must be non-null; Intrinsics throws at construction otherwise.
		Intrinsics.checkNotNullParameter(displayName, "displayName");
		this.stagedFile = stagedFile;
		this.displayName = displayName;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof StagedShareUpload)) {
			return false;
		}
		final StagedShareUpload stagedShareUpload = (StagedShareUpload)o;
		return Intrinsics.areEqual(stagedFile, stagedShareUpload.stagedFile) && Intrinsics.areEqual(displayName, stagedShareUpload.displayName);
	}

	@Override
	public final int hashCode() {
		// Uses the same two fields as equals, so equal objects hash equally; File equality
		// compares abstract path names, not file contents.
		return displayName.hashCode() + stagedFile.hashCode() * 31;
	}

	@Override
	public final String toString() {
		return "StagedShareUpload(stagedFile=" + stagedFile + ", displayName=" + displayName + ")";
	}
}
