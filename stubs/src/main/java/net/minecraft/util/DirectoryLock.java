// Stand-in: Minecraft.
package net.minecraft.util;

import java.io.*;
import java.nio.channels.*;
import java.nio.file.*;

public class DirectoryLock implements AutoCloseable {
    private final FileChannel lockFile;
    private final FileLock lock;

    protected DirectoryLock(FileChannel lockFile, FileLock lock) {
        this.lockFile = lockFile;
        this.lock = lock;
    }

    public static DirectoryLock create(Path folder) throws IOException {
        Files.createDirectories(folder);
        // The lock file stays empty here, whereas Minecraft writes a marker character into it
        // before taking the lock.
        FileChannel channel = FileChannel.open(folder.resolve("session.lock"), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        try {
            FileLock lock = channel.tryLock();
            if (lock != null) return new DirectoryLock(channel, lock);
        } catch (OverlappingFileLockException ignored) { }
        channel.close();
        throw new IOException("The directory " + folder.toAbsolutePath() + " is already locked");
    }

    public void close() throws IOException {
        if (lockFile.isOpen()) {
            lock.release();
            lockFile.close();
        }
    }

    public boolean isValid() { return lock.isValid(); }
}
