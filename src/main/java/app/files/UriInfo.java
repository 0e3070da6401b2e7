/*
 * Pairs a Uri with its basename; toString prints both as labelled lines.
 */
package app.files;

import android.net.Uri;

public class UriInfo {

	public Uri uri;
	public String basename;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("uri: ").append(uri).append('\n');
		sb.append("basename: ").append(basename);
		return sb.toString();
	}

	public UriInfo(Uri uri, String basename) {
		this.uri = uri;
		this.basename = basename;
	}
}
