/*
 * Represents one byte string stored across several byte arrays, located through directory. The
 * parent is built over the empty string's data, so every method that reads content is overridden
 * here. digest, hashCode and toByteArray walk all segments in order. byteAt, rangeEquals,
 * prefixEquals and write start at the segment index that i0_2.h0 returns and then step forward one
 * segment at a time. utf8, base64, internalArray, toString and toAsciiLowercase first copy
 * everything into one array with toByteArray.
 */
package bytestring

import androidx.lifecycle.i0_2
import java.security.MessageDigest
import kotlin.math.min

/**
 * An example of the directory layout: the first segment uses 3 bytes from index 2 of its array and
 * the second uses 4 bytes from index 0. This gives a directory of [3, 7, 2, 0] and a size of 7.
 */
class SegmentedByteString(
    @Transient
    val segments: Array<ByteArray>,

    // The first segments.size entries hold the end offset of each segment, the following
    // segments.size entries hold each segment's start position inside its array.
    @Transient
    val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {
    override fun utf8(): String = ByteString(toByteArray()).utf8()

    /**
     * Feeds each segment's range to the digest in order, so no flattened copy is made. Each length
     * is that segment's end offset minus the previous end offset.
     */
    override fun digest(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        var pos = 0
        for (s in segments.indices) {
            val segmentPos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            digest.update(segments[s], segmentPos, nextSegmentOffset - pos)
            pos = nextSegmentOffset
        }
        return ByteString(digest.digest())
    }

    /**
     * The last end offset is the total length, so at least one segment is required.
     */
    override fun size(): Int = directory[segments.size - 1]

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            // Equal sizes plus a full-length prefixEquals make this equal to any ByteString with
            // the same bytes, however those bytes are split.
            other is ByteString && other.size() == size() && prefixEquals(other, size()) -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        // hash caches the result and 0 means not computed yet, so content whose hash is exactly 0
        // is recomputed on every call.
        var result = hash
        if (result == 0) {
            result = 1
            var pos = 0
            for (s in segments.indices) {
                val segmentPos = directory[segments.size + s]
                val end = directory[s]
                val segment = segments[s]
                val limit = end - pos + segmentPos
                for (i in segmentPos until limit) {
                    result = result * 31 + segment[i]
                }
                pos = end
            }
            hash = result
        }
        return result
    }

    override fun base64(): String = ByteString(toByteArray()).base64()

    override fun internalArray(): ByteArray = toByteArray()

    override fun byteAt(pos: Int): Byte {
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = i0_2.h0(this, pos)
        // Turns pos into an array index by subtracting the segment's logical start and adding its
        // array start. With directory [3, 7, 2, 0], pos 5 is in segment 1 and is read at index 5 -
        // 3 + 0 = 2.
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int,
    ): Boolean {
        // The test is written as offset > size() - byteCount so that a large offset plus byteCount
        // cannot overflow. Out-of-range input returns false rather than throwing.
        if (offset < 0 || offset > size() - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }
        var pos = offset
        var otherPos = otherOffset
        val limit = offset + byteCount
        var segmentIndex = i0_2.h0(this, offset)
        while (pos < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            // Covers only the bytes up to the end of this segment or up to limit, whichever comes
            // first. For example, offset 2, byteCount 4 and a segment end of 3 compare 1 byte here
            // and then 3 bytes in the next segment.
            val commonLength = min(limit, segmentOffset + segmentSize) - pos
            if (!arrayRangeEquals(
                    pos - segmentOffset + segmentPos,
                    otherPos,
                    commonLength,
                    segments[segmentIndex],
                    other,
                )
            ) {
                return false
            }
            otherPos += commonLength
            pos += commonLength
            segmentIndex++
        }
        return true
    }

    // Compares the first byteCount bytes of this string with the start of other.
    override fun prefixEquals(other: ByteString, byteCount: Int): Boolean {
        // Only this string's size is checked here. Bounds on other are left to other.rangeEquals,
        // which receives this segment's array as its source.
        if (size() - byteCount < 0) {
            return false
        }
        val limit = byteCount
        var pos = 0
        var otherOffset = 0
        var segmentIndex = i0_2.h0(this, 0)
        while (pos < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val commonLength = min(limit, segmentOffset + segmentSize) - pos
            if (!other.rangeEquals(
                    otherOffset,
                    segments[segmentIndex],
                    pos - segmentOffset + segmentPos,
                    commonLength,
                )
            ) {
                return false
            }
            otherOffset += commonLength
            pos += commonLength
            segmentIndex++
        }
        return true
    }

    override fun toAsciiLowercase(): ByteString = ByteString(toByteArray()).toAsciiLowercase()

    override fun write(buffer: Buffer, byteCount: Int) {
        val limit = byteCount
        var segmentIndex = i0_2.h0(this, 0)
        var pos = 0
        while (pos < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val commonLength = min(limit, segmentOffset + segmentSize) - pos
            val segmentStart = pos - segmentOffset + segmentPos
            // Each piece becomes a Segment over the existing array's range from segmentStart until
            // segmentStart + commonLength, and this method copies no bytes.
            val segment = Segment(
                segments[segmentIndex],
                segmentStart,
                segmentStart + commonLength,
                true,
                false,
            )
            val head = buffer.head
            // An empty buffer gets a circular list of one segment. Otherwise the piece is pushed
            // after head.prev, which keeps the bytes in order.
            if (head == null) {
                segment.prev = segment
                segment.next = segment
                buffer.head = segment
            } else {
                head.prev!!.push(segment)
            }
            pos += commonLength
            segmentIndex++
        }
        // The buffer's size grows by byteCount once, after all the pieces are linked.
        buffer.size += byteCount.toLong()
    }

    fun toByteArray(): ByteArray {
        val result = ByteArray(size())
        var pos = 0
        var resultPos = 0
        for (s in segments.indices) {
            val segmentPos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            val length = nextSegmentOffset - pos
            segments[s].copyInto(result, resultPos, segmentPos, segmentPos + length)
            resultPos += length
            pos = nextSegmentOffset
        }
        return result
    }

    override fun toString(): String {
        return ByteString(toByteArray()).toString()
    }
}
