/*
 * Parses and writes the AVC decoder configuration record: four one-byte fields, then two
 * bit-packed bytes carrying the NAL length size and the SPS count, then length-prefixed SPS and
 * PPS lists. For profiles 100, 110, 122 and 144 only, a chroma and bit-depth block with its own
 * list follows. The ByteBuffer constructor reads this layout, write emits it from the public
 * fields, and contentSize predicts how many bytes write puts. All three repeat the same profile
 * and hasExts test, so they must change together.
 */
package app.media.avc;

import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.BitReaderBuffer;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.BitWriterBuffer;

import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.IsoTypeWriter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class AvcDecoderConfigurationRecord
{
	public int configurationVersion;
	public int avcProfileIndication;
	public int profileCompatibility;
	public int avcLevelIndication;
	public int lengthSizeMinusOne;
	/**
	 * Cleared when fewer than four bytes follow the PPS list; together with the profile it decides
	 * whether the extension block is read, written and counted.
	 */
	public boolean hasExts = true;
	/**
	 * These defaults survive only with the empty constructor; parsing either reads them from the
	 * extension block or sets all three to -1.
	 */
	public int chromaFormat = 1;
	public int bitDepthLumaMinus8 = 0;
	public int bitDepthChromaMinus8 = 0;

	/**
	 * Each entry is a bare NAL unit and write restores its 16-bit length prefix, so an entry must
	 * be at most 65535 bytes; the five-bit count holds at most 31 SPS entries.
	 */
	public List<byte[]> sequenceParameterSets = new ArrayList<byte[]>();
	public List<byte[]> pictureParameterSets = new ArrayList<byte[]>();
	public List<byte[]> sequenceParameterSetExt = new ArrayList<byte[]>();

	public AvcDecoderConfigurationRecord(ByteBuffer data)
	{
		configurationVersion = IsoTypeReader.readUInt8(data);
		avcProfileIndication = IsoTypeReader.readUInt8(data);
		profileCompatibility = IsoTypeReader.readUInt8(data);
		avcLevelIndication = IsoTypeReader.readUInt8(data);
		// The 6+2 and 3+5 bit fields fill exactly two bytes, so the length-prefixed reads after
		// them start on a byte boundary.
		BitReaderBuffer bitReaderBuffer = new BitReaderBuffer(data);
		lengthSizeMinusOnePaddingBits = bitReaderBuffer.readBits(6);
		lengthSizeMinusOne = bitReaderBuffer.readBits(2);
		numberOfSequenceParameterSetsPaddingBits = bitReaderBuffer.readBits(3);
		int numberOfSeuqenceParameterSets = bitReaderBuffer.readBits(5);
		for (int i = 0; i < numberOfSeuqenceParameterSets; i++)
		{
			byte[] sequenceParameterSetNALUnit = new byte[IsoTypeReader.readUInt16(data)];
			data.get(sequenceParameterSetNALUnit);
			sequenceParameterSets.add(sequenceParameterSetNALUnit);
		}

		long numberOfPictureParameterSets = IsoTypeReader.readUInt8(data);
		for (int i = 0; i < numberOfPictureParameterSets; i++)
		{
			byte[] pictureParameterSetNALUnit = new byte[IsoTypeReader.readUInt16(data)];
			data.get(pictureParameterSetNALUnit);
			pictureParameterSets.add(pictureParameterSetNALUnit);
		}

		// The extension block needs at least four bytes, three bit-packed ones plus the ext count,
		// so a shorter tail ends the record after the PPS list even for a high profile.
		if (data.remaining() < 4)
			hasExts = false;

		// Profiles 100, 110, 122 and 144 carry the chroma/bit-depth extension block
		if (hasExts && (avcProfileIndication == 100 || avcProfileIndication == 110 || avcProfileIndication == 122 || avcProfileIndication == 144))
		{
			bitReaderBuffer = new BitReaderBuffer(data);
			chromaFormatPaddingBits = bitReaderBuffer.readBits(6);
			chromaFormat = bitReaderBuffer.readBits(2);

			bitDepthLumaMinus8PaddingBits = bitReaderBuffer.readBits(5);
			bitDepthLumaMinus8 = bitReaderBuffer.readBits(3);

			bitDepthChromaMinus8PaddingBits = bitReaderBuffer.readBits(5);
			bitDepthChromaMinus8 = bitReaderBuffer.readBits(3);

			long numOfSequenceParameterSetExt = IsoTypeReader.readUInt8(data);

			for (int j = 0; j < numOfSequenceParameterSetExt; j++)
			{
				byte[] sequenceParameterSetExtNALUnit = new byte[IsoTypeReader.readUInt16(data)];
				data.get(sequenceParameterSetExtNALUnit);
				sequenceParameterSetExt.add(sequenceParameterSetExtNALUnit);
			}
		}
		else
		{
			// -1 marks an absent extension block; write never emits these values because it checks
			// the same condition.
			chromaFormat = -1;
			bitDepthChromaMinus8 = -1;
			bitDepthLumaMinus8 = -1;
		}

	}

	/**
	 * Reserved bits are stored so write reproduces them exactly; the defaults 63, 7 and 31 set
	 * every bit in widths 6, 3 and 5. Though declared after the constructor, these initializers
	 * run before its body, so parsed values replace them.
	 */
	public int lengthSizeMinusOnePaddingBits = 63;
	public int numberOfSequenceParameterSetsPaddingBits = 7;

	public int chromaFormatPaddingBits = 31;
	public int bitDepthLumaMinus8PaddingBits = 31;
	public int bitDepthChromaMinus8PaddingBits = 31;

	public AvcDecoderConfigurationRecord()
	{
	}

	/**
	 * Writes at the buffer's position in the order the constructor reads; the buffer needs at
	 * least contentSize() bytes left, and counts come from the list sizes rather than any stored
	 * field.
	 */
	public void write(ByteBuffer bb)
	{
		IsoTypeWriter.writeUInt8(bb, configurationVersion);
		IsoTypeWriter.writeUInt8(bb, avcProfileIndication);
		IsoTypeWriter.writeUInt8(bb, profileCompatibility);
		IsoTypeWriter.writeUInt8(bb, avcLevelIndication);
		BitWriterBuffer bitWriterBuffer = new BitWriterBuffer(bb);
		bitWriterBuffer.writeBits(lengthSizeMinusOnePaddingBits, 6);
		bitWriterBuffer.writeBits(lengthSizeMinusOne, 2);
		bitWriterBuffer.writeBits(numberOfSequenceParameterSetsPaddingBits, 3);
		bitWriterBuffer.writeBits(sequenceParameterSets.size(), 5);
		for (byte[] sequenceParameterSet : sequenceParameterSets)
		{
			IsoTypeWriter.writeUInt16(bb, sequenceParameterSet.length);
			bb.put(sequenceParameterSet);
		}
		IsoTypeWriter.writeUInt8(bb, pictureParameterSets.size());
		for (byte[] pictureParameterSet : pictureParameterSets)
		{
			IsoTypeWriter.writeUInt16(bb, pictureParameterSet.length);
			bb.put(pictureParameterSet);
		}
		if (hasExts && (avcProfileIndication == 100 || avcProfileIndication == 110 || avcProfileIndication == 122 || avcProfileIndication == 144))
		{
			bitWriterBuffer = new BitWriterBuffer(bb);
			bitWriterBuffer.writeBits(chromaFormatPaddingBits, 6);
			bitWriterBuffer.writeBits(chromaFormat, 2);
			bitWriterBuffer.writeBits(bitDepthLumaMinus8PaddingBits, 5);
			bitWriterBuffer.writeBits(bitDepthLumaMinus8, 3);
			bitWriterBuffer.writeBits(bitDepthChromaMinus8PaddingBits, 5);
			bitWriterBuffer.writeBits(bitDepthChromaMinus8, 3);
			IsoTypeWriter.writeUInt8(bb, sequenceParameterSetExt.size());

			for (byte[] sequenceParameterSetExt : sequenceParameterSetExt)
			{
				IsoTypeWriter.writeUInt16(bb, sequenceParameterSetExt.length);
				bb.put(sequenceParameterSetExt);
			}
		}
	}

	/**
	 * Counts 6 for the four single bytes and two bit-packed bytes, 1 for the PPS count and 4 for
	 * the extension header. Example: profile 66 with one 20-byte SPS and one 4-byte PPS gives 6 +
	 * 22 + 1 + 6 = 35, while profile 100 with no ext entries adds 4, giving 39.
	 */
	public long contentSize()
	{
		long size = 6;
		for (byte[] sequenceParameterSet : sequenceParameterSets)
		{
			size += 2;
			size += sequenceParameterSet.length;
		}
		size++;
		for (byte[] pictureParameterSet : pictureParameterSets)
		{
			size += 2;
			size += pictureParameterSet.length;
		}
		if (hasExts && (avcProfileIndication == 100 || avcProfileIndication == 110 || avcProfileIndication == 122 || avcProfileIndication == 144))
		{
			size += 4;
			for (byte[] sequenceParameterSetExt : sequenceParameterSetExt)
			{
				size += 2;
				size += sequenceParameterSetExt.length;
			}
		}
		return size;
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append("AvcDecoderConfigurationRecord");
		sb.append("{configurationVersion=").append(configurationVersion);
		sb.append(", avcProfileIndication=").append(avcProfileIndication);
		sb.append(", profileCompatibility=").append(profileCompatibility);
		sb.append(", avcLevelIndication=").append(avcLevelIndication);
		sb.append(", lengthSizeMinusOne=").append(lengthSizeMinusOne);
		sb.append(", hasExts=").append(hasExts);
		sb.append(", chromaFormat=").append(chromaFormat);
		sb.append(", bitDepthLumaMinus8=").append(bitDepthLumaMinus8);
		sb.append(", bitDepthChromaMinus8=").append(bitDepthChromaMinus8);
		sb.append(", lengthSizeMinusOnePaddingBits=").append(lengthSizeMinusOnePaddingBits);
		sb.append(", numberOfSequenceParameterSetsPaddingBits=").append(numberOfSequenceParameterSetsPaddingBits);
		sb.append(", chromaFormatPaddingBits=").append(chromaFormatPaddingBits);
		sb.append(", bitDepthLumaMinus8PaddingBits=").append(bitDepthLumaMinus8PaddingBits);
		sb.append(", bitDepthChromaMinus8PaddingBits=").append(bitDepthChromaMinus8PaddingBits);
		sb.append('}');
		return sb.toString();
	}
}
