/*
 * Parses binary mesh data into a Model that holds one or two meshes, and returns null on any
 * structural problem. parseModel checks the 32-bit type at offset 4. On a match, findMeshAtom
 * walks the sibling boxes to the one holding mesh data; otherwise the whole input is treated as
 * that data. parseCompressedMesh reads a version byte and an encoding and inflates the data if
 * needed. parseMeshSections then walks the inner boxes and hands each mesh box to
 * parseMeshSection, which decodes delta-coded indices with a BitReader.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.zip.Inflater;

@Deprecated
final class MeshParser {

    /**
     * Maps zig-zag values back to signed ints: 0 gives 0, 1 gives -1, 2 gives 1, 3 gives -2, 4
     * gives 2.
     */
    private static int decodeZigZag(int i) {
        return -(i & 1) ^ (i >> 1);
    }

    /**
     * Reads the type field at offset 4 and then rewinds to 0, so whichever path the caller takes
     * starts from the beginning.
     */
    private static boolean hasMagicHeader(ByteReader input) {
        input.skipBytes(4);
        int type = input.readInt();
        input.setPosition(0);
        // 'proj' box
        return type == 1886547818;
    }

    @Nullable
    private static ArrayList<Model.Mesh> parseCompressedMesh(ByteReader input) {
        ByteReader source;
        // The leading byte must be zero, and 7 more bytes are then skipped so the encoding field
        // is read 8 bytes after the starting point.
        if (input.readUnsignedByte() != 0) {
            return null;
        }
        input.skipBytes(7);
        int encoding = input.readInt();
        // 'dfl8' is deflate-compressed, 'raw ' is uncompressed
        if (encoding == 1684433976) {
            source = new ByteReader();
            // Inflater(true) expects raw deflate data with no zlib header, and end() runs on
            // success, on failure and on exception so the inflater's native memory is released.
            Inflater inflater = new Inflater(true);
            try {
                if (!AndroidUtil.inflate(input, source, inflater)) {
                    inflater.end();
                    return null;
                }
                inflater.end();
            } catch (Throwable th) {
                inflater.end();
                throw th;
            }
        } else if (encoding != 1918990112) {
            return null;
        } else {
            // Uncompressed data is parsed in place from the current position.
            source = input;
        }
        return parseMeshSections(source);
    }

    @Nullable
    private static Model.Mesh parseMeshSection(ByteReader input) {
        // Coordinate table: an int count capped at 10000, followed by that many floats, which the
        // vertex components index into.
        int coordinateCount = input.readInt();
        if (coordinateCount < 0 || coordinateCount > 10000) {
            return null;
        }
        float[] coordinates = new float[coordinateCount];
        for (int i = 0; i < coordinateCount; i++) {
            coordinates[i] = input.readFloat();
        }
        int vertexCount = input.readInt();
        if (vertexCount < 0 || vertexCount > 32000) {
            return null;
        }
        double log = Math.log(2.0d);
        // Each coordinate index delta uses ceil(log2(2 * count)) bits; for example, 100
        // coordinates give ceil(log2 200) = 8 bits, enough for zig-zag deltas in either direction
        // across the table.
        int coordinateIndexBits = (int) Math.ceil(Math.log(coordinates.length * 2.0d) / log);
        // The bit reader is a separate cursor over the same byte array, starting at the
        // ByteReader's byte position. Bit reads do not move input, and parseMeshSections later
        // repositions input to the box end.
        BitReader bits = new BitReader(input.getData());
        bits.setPosition(input.getPosition() * 8);
        // Each vertex has five floats: the first three are later copied as a position and the last
        // two as texture coordinates.
        float[] vertices = new float[vertexCount * 5];
        // Each of the five components keeps its own running index, so a delta is relative to the
        // same component of the previous vertex.
        int[] lastIndices = new int[5];
        int outIndex = 0;
        for (int vertex = 0; vertex < vertexCount; vertex++) {
            for (int component = 0; component < 5; component++) {
                // indices are stored as zig-zag encoded deltas
                int index = lastIndices[component] + decodeZigZag(bits.readBits(coordinateIndexBits));
                if (index >= coordinates.length || index < 0) {
                    return null;
                }
                vertices[outIndex] = coordinates[index];
                lastIndices[component] = index;
                outIndex++;
            }
        }
        // align to the next byte
        bits.setPosition((bits.getPosition() + 7) & -8);
        int partCount = bits.readBits(32);
        // Each part header takes 48 bits, so a count beyond the remaining data is rejected.
        if (partCount < 0 || partCount > (input.getData().length * 8L - bits.getPosition()) / 48) {
            return null;
        }
        Model.MeshPart[] parts = new Model.MeshPart[partCount];
        for (int part = 0; part < partCount; part++) {
            // Each part header is an 8-bit id, an 8-bit mode and a 32-bit vertex count, which adds
            // up to the 48 bits the count check above assumes.
            int partId = bits.readBits(8);
            int partMode = bits.readBits(8);
            int partVertexCount = bits.readBits(32);
            if (partVertexCount < 0 || partVertexCount > 128000) {
                return null;
            }
            // Each vertex index delta uses ceil(log2(2 * vertexCount)) bits; for example, 1000
            // vertices give ceil(log2 2000) = 11 bits.
            int vertexIndexBits = (int) Math.ceil(Math.log(vertexCount * 2.0d) / log);
            float[] positions = new float[partVertexCount * 3];
            float[] textureCoords = new float[partVertexCount * 2];
            // Unlike the coordinate indices, the vertex index restarts at 0 for every part and
            // accumulates that part's deltas.
            int vertexIndex = 0;
            for (int j = 0; j < partVertexCount; j++) {
                vertexIndex += decodeZigZag(bits.readBits(vertexIndexBits));
                if (vertexIndex < 0 || vertexIndex >= vertexCount) {
                    return null;
                }
                int sourceOffset = vertexIndex * 5;
                int positionOffset = j * 3;
                positions[positionOffset] = vertices[sourceOffset];
                positions[positionOffset + 1] = vertices[sourceOffset + 1];
                positions[positionOffset + 2] = vertices[sourceOffset + 2];
                int textureOffset = j * 2;
                textureCoords[textureOffset] = vertices[sourceOffset + 3];
                textureCoords[textureOffset + 1] = vertices[sourceOffset + 4];
            }
            parts[part] = new Model.MeshPart(partId, positions, textureCoords, partMode);
        }
        return new Model.Mesh(parts);
    }

    @Nullable
    private static ArrayList<Model.Mesh> parseMeshSections(ByteReader input) {
        ArrayList<Model.Mesh> meshes = new ArrayList<>();
        int position = input.getPosition();
        int limit = input.limit();
        while (position < limit) {
            // Each box starts with a 32-bit size counted from the box start. A size of zero or
            // less, or one that runs past limit, aborts the whole parse.
            int end = input.readInt() + position;
            if (end > position && end <= limit) {
                // 'mesh' box
                if (input.readInt() == 1835365224) {
                    Model.Mesh mesh = parseMeshSection(input);
                    if (mesh == null) {
                        return null;
                    }
                    meshes.add(mesh);
                }
                // Boxes of other types are skipped. After a mesh box, reading also resumes at the
                // declared end, however many bytes parseMeshSection consumed.
                input.setPosition(end);
                position = end;
            } else {
                return null;
            }
        }
        return meshes;
    }

    @Nullable
    public static Model parseModel(byte[] data, int mode) {
        ArrayList<Model.Mesh> meshes;
        ByteReader input = new ByteReader(data);
        try {
            if (hasMagicHeader(input)) {
                meshes = findMeshAtom(input);
            } else {
                meshes = parseCompressedMesh(input);
            }
        } catch (ArrayIndexOutOfBoundsException unused) {
            meshes = null;
        }
        if (meshes == null) {
            return null;
        }
        int size = meshes.size();
        if (size == 1) {
            return new Model(meshes.get(0), mode);
        }
        if (size != 2) {
            return null;
        }
        return new Model(meshes.get(0), meshes.get(1), mode);
    }

    @Nullable
    private static ArrayList<Model.Mesh> findMeshAtom(ByteReader input) {
        // Skips the 8 bytes of the outer box's size and type, which hasMagicHeader has already
        // checked.
        input.skipBytes(8);
        int position = input.getPosition();
        int limit = input.limit();
        while (position < limit) {
            int end = input.readInt() + position;
            if (end <= position || end > limit) {
                return null;
            }
            int type = input.readInt();
            // 'ytmp' or 'mshp' box
            if (type == 2037673328 || type == 1836279920) {
                // Setting the limit to this box's end keeps parseMeshSections from reading into
                // the boxes that follow, and reading continues right after this box's type field.
                input.setLimit(end);
                return parseCompressedMesh(input);
            }
            input.setPosition(end);
            position = end;
        }
        return null;
    }
}
