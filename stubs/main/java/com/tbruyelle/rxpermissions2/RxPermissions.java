// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves. Only the
// members this project calls, written from its callers: it asks the activity for the permissions
// through a headless fragment and emits whether they were all granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Asks on subscription, on the main thread. Emits true once every permission is granted, or
     * false when any is refused, then completes. Permissions already held are not asked again.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> permissionsFragment().request(permissions));
    }

    private PermissionsFragment permissionsFragment() {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless: it only receives the permission results. */
    public static class PermissionsFragment extends Fragment {
        /**
         * This fragment is not retained, so once the activity is recreated the pending subjects
         * are gone and a late result is dropped, leaving the request with no emission; the
         * library's fragment calls setRetainInstance(true) and outlives configuration changes.
         */
        private final SparseArray<AsyncSubject<Boolean>> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        Observable<Boolean> request(String[] permissions) {
            boolean allGranted = true;
            for (String permission : permissions) {
                allGranted &= ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (allGranted) return Observable.just(true);
            AsyncSubject<Boolean> result = AsyncSubject.create();
            int requestCode = nextRequestCode++ & 0xFF;
            pending.put(requestCode, result);
            requestPermissions(permissions, requestCode);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            AsyncSubject<Boolean> result = pending.get(requestCode);
            if (result == null) return;
            pending.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onComplete();
        }
    }
}
