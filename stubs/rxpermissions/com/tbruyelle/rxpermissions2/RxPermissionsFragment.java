// Stand-in for RxPermissions 0.10 (rxpermissions2, not served): only what this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

/** Headless fragment that asks the system for permissions and emits each answer. */
public class RxPermissionsFragment extends Fragment {
    static final int REQUEST_CODE = 42;

    /** Waiting requests by permission; the key instance is the caller's own string. */
    private final Map<String, PublishSubject<Permission>> mSubjects = new HashMap<>();
    private final Map<String, String> mNames = new HashMap<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    PublishSubject<Permission> getSubject(String permission) {
        return mSubjects.get(permission);
    }

    void setSubject(String permission, PublishSubject<Permission> subject) {
        mSubjects.put(permission, subject);
        mNames.put(permission, permission);
    }

    @SuppressWarnings("deprecation")
    void requestPermissionsNow(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) return;
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = mSubjects.remove(permissions[i]);
            String name = mNames.remove(permissions[i]);
            // A result with no waiting subject is skipped in this stub and the loop goes on to the
            // next permission, whereas RxPermissions itself logs an error and stops handling the
            // remaining results.
            if (subject == null) continue;
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(name, granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
