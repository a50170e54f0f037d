/*
 * Serves static http and https resources to the WebView from a disk cache, downloading a URL only
 * when its cache file is missing. loadUrl sets the singleton's shared cacheDir and must run first,
 * because while cacheDir is null every request passes through. The request overload keeps only GET
 * and defers to the String overload.
 */
package com.teldetro.mobile.cachewebviewlib;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * 加载页面，并把静态资源（脚本、样式、图片、音频、字体）缓存到磁盘，再次请求时从缓存返回
 */
public class WebViewCacheInterceptorInst {

	private static final WebViewCacheInterceptorInst instance = new WebViewCacheInterceptorInst();

	private static final Set<String> STATIC_EXTENSIONS = new HashSet<>(Arrays.asList("js", "css", "png", "jpg",
			"jpeg", "gif", "webp", "svg", "ico", "mp3", "ogg", "wav", "m4a", "ttf", "otf", "woff", "woff2"));

	private File cacheDir;

	public static WebViewCacheInterceptorInst getInstance() {
		return instance;
	}

	public void loadUrl(WebView webView, String url) {
		cacheDir = new File(webView.getContext().getCacheDir(), "webview_cache");
		webView.loadUrl(url);
	}

	public WebResourceResponse interceptRequest(WebResourceRequest request) {
		if (!"GET".equals(request.getMethod())) {
			return null;
		}
		return interceptRequest(request.getUrl().toString());
	}

	/**
	 * 缓存文件：MIME类型（writeUTF）后接资源内容；不缓存的请求返回null，由WebView自己加载
	 */
	public WebResourceResponse interceptRequest(String url) {
		Uri uri = Uri.parse(url);
		String path = uri.getPath();
		// Example: the path "/res/Game.JS" gives "JS" after the last dot, which is lowercased to
		// "js" and cached. "/index.php" gives "php" and returns null. A path with no dot is
		// compared whole and fails. The query is not part of the path.
		if (cacheDir == null || path == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
				|| !STATIC_EXTENSIONS.contains(path.substring(path.lastIndexOf('.') + 1).toLowerCase())) {
			return null;
		}
		// The name-based UUID of the full URL's bytes maps the same URL to the same file every
		// time, and URLs that differ only in their query get separate files.
		File file = new File(cacheDir, UUID.nameUUIDFromBytes(url.getBytes()).toString());
		try {
			if (!file.exists()) {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				String type = connection.getContentType();
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK || type == null) {
					return null;
				}
				cacheDir.mkdirs();
				// Writing to a .part file and then renaming it means only a finished download ever
				// sits under the cache name.
				File part = new File(file.getPath() + ".part");
				try (InputStream in = connection.getInputStream();
						DataOutputStream out = new DataOutputStream(new FileOutputStream(part))) {
					// The header holds the MIME type without its parameters:
					// "application/javascript; charset=utf-8" becomes "application/javascript".
					out.writeUTF(type.split(";")[0].trim());
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0; ) {
						out.write(buffer, 0, n);
					}
				}
				part.renameTo(file);
			}
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			return new WebResourceResponse(in.readUTF(), null, in);
		} catch (IOException e) {
			return null;
		}
	}
}
