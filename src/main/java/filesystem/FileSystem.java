/*
 * File access through okio streams, so callers can work against SYSTEM, the disk-backed instance,
 * or any other implementation.
 */
package filesystem;

import java.io.File;

import okio.Sink;
import okio.Source;

public interface FileSystem {
  FileSystem SYSTEM = new SystemFileSystem();

  Source source(File file);

  Sink sink(File file);

  Sink appendingSink(File file);

  void delete(File file);

  boolean exists(File file);

  long size(File file);

  /**
   * Source file first, destination second.
   */
  void rename(File from, File to);

  void deleteContents(File file);
}
