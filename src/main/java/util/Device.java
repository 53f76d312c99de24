/*
 * Looks files up by path in a packed asset index named "t" and returns their bytes as streams. The
 * index groups files, and each group is stored concatenated in the asset "d<group>" with a size
 * recorded per file. Files listed separately as big files are split across the assets "b<i>_<j>".
 * The index is parsed into static arrays on the first call. One whole group stays cached in
 * `bufferData`, so reading another file of the same group reopens no asset. `clearBuffer` empties
 * the cache before a different group or a big file is loaded.
 */
package util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.Microedition;

public class Device
{
    /**
     * Index of the group held in `bufferData`, or -1 when nothing is cached.
     */
    private static int bufferFile = -1;
    private static String[][] paths;
    private static int[][] size;
    private static String[] bigFiles;
    private static byte[] bigSplit;
    /**
     * The files of the cached group, in index order, so `bufferData[index2]` is one file.
     */
    private static byte[][] bufferData;
    private static boolean bufferBigFile;
    private static byte[] bigFileData;
    private static int bufferPoint;

    /**
     * Bypasses the packed index and opens the path as a plain asset.
     */
    public static InputStream getResourceAsStream2(String file)
    {
        return Microedition.getResourceAsStream(file);
    }

    public static InputStream getResourceAsStream(String file)
    {
        // The regex matches a single backslash, so "\img\a.png" becomes "/img/a.png" and then
        // "img/a.png".
        String path = file.replaceAll("\\\\", "/");
        if (path.startsWith("/") == true)
        {
            path = path.substring(1);
        }
        int index1 = -1;
        int index2 = -1;
        // The index is parsed only once, and the requested path is matched during parsing, so the
        // first call needs no separate scan.
        if (paths == null)
        {
            DataInputStream dis = null;
            try
            {
                InputStream is = device.impl.Device.getInstance().getActivity().getAssets().open("t");
                if (is == null)
                {
                    return null;
                }
                dis = new DataInputStream(is);
                // Format: version byte and group count byte, then per group a file count byte
                // followed by a UTF path and an int size per file; counts read with `read()` range
                // from 0 to 255.
                int version = dis.read();
                int index1length = dis.read();
                paths = new String[index1length][];
                size = new int[index1length][];
                for (int i = 0; i < index1length; i++)
                {
                    int index2length = dis.read();
                    paths[i] = new String[index2length];
                    size[i] = new int[index2length];
                    for (int j = 0; j < index2length; j++)
                    {
                        String tempPath = dis.readUTF();
                        size[i][j] = dis.readInt();
                        paths[i][j] = tempPath;
                        // There is no break, so if a path appears twice the later match wins; the
                        // scan below behaves the same way.
                        if (tempPath.equals(path) == true)
                        {
                            index1 = i;
                            index2 = j;
                        }
                    }
                }
                // table versions 2 and up list the split big files
                if (version >= 2)
                {
                    bigFiles = new String[dis.read()];
                    bigSplit = new byte[bigFiles.length];
                    for (int i = 0; i < bigFiles.length; i++)
                    {
                        bigFiles[i] = dis.readUTF();
                        bigSplit[i] = dis.readByte();
                    }
                }
                else
                {
                    bigFiles = new String[0];
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    dis.close();
                }
                catch (Exception e)
                {
                }
            }
            // If parsing failed before `paths` was assigned, null is returned and the next call
            // tries to parse again.
            if (paths == null)
            {
                return null;
            }
        }
        if (index1 < 0)
        {
            for (int i = 0; i < paths.length; i++)
            {
                for (int j = 0; j < paths[i].length; j++)
                {
                    if (paths[i][j].equals(path) == true)
                    {
                        index1 = i;
                        index2 = j;
                    }
                }
            }
        }
        if (index1 < 0)
        {
            // Big files are searched only when no group contains the path; big file 2 with 3 parts
            // reads b2_0, b2_1 and b2_2 in that order, and a part that fails to open is skipped.
            for (int i = 0; i < bigFiles.length; i++)
            {
                if (bigFiles[i].equals(path) == true)
                {
                    if (bufferBigFile == true && i == bufferFile)
                    {
                        return new ByteArrayInputStream(bigFileData);
                    }
                    // Loading a big file drops any cached group, and the concatenated result is
                    // not kept, so the next request rebuilds it.
                    clearBuffer();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Part counts are stored as signed bytes.
                    int length = bigSplit[i];
                    byte[] buffer = new byte[512];
                    for (int j = 0; j < length; j++)
                    {
                        try
                        {
                            InputStream is = device.impl.Device.getInstance().getActivity().getAssets().open("b" + i + "_" + j);
                            int ll;
                            while ((ll = is.read(buffer)) > 0)
                            {
                                bos.write(buffer, 0, ll);
                            }
                            bos.flush();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    buffer = null;
                    byte[] data = bos.toByteArray();
                    return new ByteArrayInputStream(data);
                }
            }
            return null;
        }
        if (index1 < 0)
        {
            return null;
        }
        // Cache hit: a file from the last loaded group is returned without reading the asset
        // again.
        if (bufferData != null && bufferBigFile == false && index1 == bufferFile)
        {
            return new ByteArrayInputStream(bufferData[index2]);
        }
        clearBuffer();
        byte[][] pack = null;
        try
        {
            // The group asset is split in order by the recorded sizes, so sizes {10, 20} give the
            // first 10 bytes to file 0 and the next 20 to file 1.
            pack = new byte[size[index1].length][];
            DataInputStream is = new DataInputStream(device.impl.Device.getInstance().getActivity().getAssets().open("d" + index1));
            for (int i = 0; i < pack.length; i++)
            {
                pack[i] = new byte[size[index1][i]];
                is.readFully(pack[i]);
            }
            is.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The cache was already cleared above, so a failed read leaves nothing cached.
            return null;
        }
        // The cache is replaced only after the whole group has been read.
        bufferData = pack;
        bufferFile = index1;
        return new ByteArrayInputStream(bufferData[index2]);
    }

    /**
     * Resets the cache to empty; -1 matches no group index.
     */
    private static void clearBuffer()
    {
        bufferBigFile = false;
        bigFileData = null;
        bufferData = null;
        bufferFile = -1;
    }
}
