// Stand-in for RxPermissions 0.10 (rxpermissions2, not served): only what this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for permissions and reports the answers as an Observable. Permissions already granted are
 * reported at once; the rest are asked for through a headless fragment of the activity.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** One value: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) if (!p.granted) return false;
            return !list.isEmpty();
        }).toObservable();
    }

    /** One Permission per requested permission, in the order given. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> results = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            RxPermissionsFragment f = null;
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, p) == PackageManager.PERMISSION_GRANTED) {
                    results.add(Observable.just(new Permission(p, true, false)));
                    continue;
                }
                if (f == null) f = fragment();
                PublishSubject<Permission> subject = f.getSubject(p);
                if (subject == null) {
                    subject = PublishSubject.create();
                    f.setSubject(p, subject);
                    ask.add(p);
                }
                results.add(subject);
            }
            if (!ask.isEmpty()) f.requestPermissionsNow(ask.toArray(new String[0]));
            return Observable.concat(results);
        });
    }
}
