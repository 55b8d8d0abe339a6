package filesystem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * The plain file system behind {@link FileSystem#SYSTEM}: files on disk through okio. The interface
 * declares no checked exceptions, so each I/O failure is thrown as a RuntimeException around an
 * IOException.
 */
public final class SystemFileSystem implements FileSystem {

  @Override public Source source(File file) {
    try {
      return Okio.source(file);
    } catch (FileNotFoundException e) {
      throw new RuntimeException(e);
    }
  }

  @Override public Sink sink(File file) {
    return sink(file, false);
  }

  /** Like sink, but writes after the current end of the file. */
  @Override public Sink appendingSink(File file) {
    return sink(file, true);
  }

  /** A file that is already gone counts as deleted. */
  @Override public void delete(File file) {
    if (!file.delete() && file.exists()) {
      throw new RuntimeException(new IOException("failed to delete " + file));
    }
  }

  @Override public boolean exists(File file) {
    return file.exists();
  }

  @Override public long size(File file) {
    return file.length();
  }

  /** Replaces the destination if it exists. */
  @Override public void rename(File from, File to) {
    delete(to);
    if (!from.renameTo(to)) {
      throw new RuntimeException(new IOException("failed to rename " + from + " to " + to));
    }
  }

  /** Deletes everything inside the folder, folders within it included; the folder itself stays. */
  @Override public void deleteContents(File file) {
    File[] files = file.listFiles();
    if (files == null) {
      throw new RuntimeException(new IOException("not a readable directory: " + file));
    }
    for (File child : files) {
      if (child.isDirectory()) {
        deleteContents(child);
      }
      if (!child.delete()) {
        throw new RuntimeException(new IOException("failed to delete " + child));
      }
    }
  }

  /** Opens a sink; if the file cannot be opened, makes its parent folders and tries once more. */
  private static Sink sink(File file, boolean append) {
    try {
      try {
        return append ? Okio.appendingSink(file) : Okio.sink(file);
      } catch (FileNotFoundException e) {
        file.getParentFile().mkdirs();
        return append ? Okio.appendingSink(file) : Okio.sink(file);
      }
    } catch (FileNotFoundException e) {
      throw new RuntimeException(e);
    }
  }
}
