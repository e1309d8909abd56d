// Stands in for com.devil.library.media's MediaSelectorManager (served by no registry): opens the system image picker from a headless fragment, copies each picked image into the config's cache folder and hands back those file paths.
package com.devil.library.media;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.listener.OnSelectMediaListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MediaSelectorManager {
    public static DVListConfig.Builder getDefaultListConfigBuilder() {
        return new DVListConfig.Builder();
    }

    public static void openSelectMediaWithConfig(Activity activity, DVListConfig config, OnSelectMediaListener listener) {
        PickFragment fragment = new PickFragment();
        fragment.config = config;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "media_selector").commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect);
        fragment.startActivityForResult(intent, 1);
    }

    public static class PickFragment extends Fragment {
        DVListConfig config;
        OnSelectMediaListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null || listener == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.size() < config.minNum) {
                return;
            }
            List<String> paths = new ArrayList<>();
            File dir = new File(config.fileCachePath != null ? config.fileCachePath : requireContext().getCacheDir().getPath());
            dir.mkdirs();
            for (Uri uri : uris.subList(0, Math.min(uris.size(), config.multiSelect ? config.maxNum : 1))) {
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(requireContext().getContentResolver().getType(uri));
                File file = new File(dir, System.currentTimeMillis() + "_" + paths.size() + "." + (extension != null ? extension : "jpg"));
                try (InputStream in = requireContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        throw new FileNotFoundException(String.valueOf(uri));
                    }
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    paths.add(file.getPath());
                } catch (IOException e) {
                    file.delete();
                }
            }
            listener.onSelectMedia(paths);
        }
    }
}
