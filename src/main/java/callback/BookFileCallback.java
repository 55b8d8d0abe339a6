package callback;

import com.valtaza.novelreader.book.utils.media.MediaStoreHelper;

import flc.ast.activity.LocalNovelFileActivity;

import java.io.File;
import java.util.List;

/**
 * Hands the book files found on the device to the file list screen.
 */
public class BookFileCallback implements MediaStoreHelper.BookFileResult {
    private final LocalNovelFileActivity activity;

    public BookFileCallback(LocalNovelFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<File> files) {
        LocalNovelFileActivity.setBookFiles(activity, files);
    }
}
