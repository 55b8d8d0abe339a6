package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the maker's framework: asks Android for a permission and calls onGranted once it
 * is granted. "stark.permission.ACCESS_IMAGE_VIDEO" is the read permission for pictures and
 * videos of this Android version; the manage-storage request asks for access to all files.
 */
public class StkPermissionHelper {

    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    /**
     * The request being asked by RequestActivity; one at a time.
     */
    private static StkPermissionHelper pending;

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        if (permissions.length == 1 && ACCESS_IMAGE_VIDEO.equals(permissions[0])) {
            permissions = Build.VERSION.SDK_INT >= 33
                    ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new StkPermissionHelper(permissions);
    }

    /**
     * No permission list stands for all-files access, which Android 11 and later grant in
     * settings; earlier versions ask for the storage read permission.
     */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return new StkPermissionHelper(Build.VERSION.SDK_INT >= 30 ? null
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (isGranted()) {
            callback.onGranted();
            return;
        }
        pending = this;
        Intent intent = new Intent(Utils.getApp(), RequestActivity.class);
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private boolean isGranted() {
        if (permissions == null) {
            return Environment.isExternalStorageManager();
        }
        for (String permission : permissions) {
            if (Utils.getApp().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    /**
     * Shows the description, asks for the pending request and calls back once it is granted.
     */
    public static class RequestActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (pending.desc != null) {
                Toast.makeText(this, pending.desc, Toast.LENGTH_LONG).show();
            }
            if (pending.permissions == null) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + getPackageName())), 1);
            } else {
                requestPermissions(pending.permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            finishRequest();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            finishRequest();
        }

        private void finishRequest() {
            StkPermissionHelper request = pending;
            pending = null;
            finish();
            if (request != null && request.isGranted()) {
                request.callback.onGranted();
            }
        }
    }
}
