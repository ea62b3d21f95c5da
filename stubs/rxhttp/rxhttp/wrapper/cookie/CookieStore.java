// Stand-in for RxHttp 2.x CookieStore (not served): a CookieJar kept in memory and in a file.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies across app restarts in directory/cookies: one line per cookie, the URL it came
 * from, a tab, then the cookie in Set-Cookie form.
 */
public class CookieStore implements CookieJar {
    private final File file;
    private final List<String> origins = new ArrayList<>();
    private final List<Cookie> cookies = new ArrayList<>();

    public CookieStore(File directory) {
        this.file = new File(directory, "cookies");
        if (file.isFile()) {
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    int tab = line.indexOf('\t');
                    HttpUrl url = tab > 0 ? HttpUrl.parse(line.substring(0, tab)) : null;
                    Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                    if (cookie != null) {
                        origins.add(line.substring(0, tab));
                        cookies.add(cookie);
                    }
                }
            } catch (IOException ignored) {
                // an unreadable file starts with no cookies
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            for (int i = cookies.size() - 1; i >= 0; i--) {
                Cookie old = cookies.get(i);
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    cookies.remove(i);
                    origins.remove(i);
                }
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
                origins.add(url.scheme() + "://" + url.host() + "/");
            }
        }
        write();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        boolean expired = false;
        Iterator<String> origin = origins.iterator();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            origin.next();
            if (cookie.expiresAt() <= now) {
                it.remove();
                origin.remove();
                expired = true;
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (expired) {
            write();
        }
        return result;
    }

    private void write() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cookies.size(); i++) {
            sb.append(origins.get(i)).append('\t').append(cookies.get(i)).append('\n');
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the cookies stay in memory
        }
    }
}
