// Stand-in for PictureSelector 2.x (com.luck.picture.lib.permissions.RxPermissionsFragment).
package com.luck.picture.lib.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

/** A fragment without a view that asks for permissions and hands each answer to its request. */
public class RxPermissionsFragment extends Fragment {

    private final SparseArray<ObservableEmitter<Boolean>> mPending = new SparseArray<>();
    private int mNextCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        // This stub gives each request its own code, cycling from 1 to 4095; the library's
        // fragment uses one fixed code and matches answers by permission name.
        int requestCode = mNextCode;
        // Fragment request codes have to fit in 16 bits.
        mNextCode = mNextCode % 0xfff + 1;
        mPending.put(requestCode, emitter);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ObservableEmitter<Boolean> emitter = mPending.get(requestCode);
        if (emitter == null) {
            return;
        }
        mPending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
