// Stand-in for RxPermissions (tbruyelle, RxJava 2): RxPermissionsFragment, the headless fragment
// that receives the permission answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Asks for permissions and emits, once, whether all were granted.
 */
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    private AsyncSubject<Boolean> pending;

    public RxPermissionsFragment() {
    }

    Observable<Boolean> request(String[] permissions) {
        final AsyncSubject<Boolean> subject = AsyncSubject.create();
        // A second request made before the answer replaces this subject, so the first never emits,
        // while the real fragment keeps one subject per permission.
        pending = subject;
        requestPermissions(permissions, REQUEST_CODE);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        AsyncSubject<Boolean> subject = pending;
        pending = null;
        subject.onNext(granted);
        subject.onComplete();
    }
}
