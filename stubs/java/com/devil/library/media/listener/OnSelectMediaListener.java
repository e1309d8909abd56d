// Stands in for com.devil.library.media's OnSelectMediaListener (served by no registry): gets the paths of the picked files.
package com.devil.library.media.listener;

import java.util.List;

public interface OnSelectMediaListener {
    void onSelectMedia(List<String> paths);
}
