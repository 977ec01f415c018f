package com.instabug.library;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper;
import com.instabug.library.internal.video.ScreenRecordingContract;
import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class MultiModeAdapter
		implements
		BytesTranscoder,
		ActivityTimingFactory,
		BarcodeWriter,
		SymbolEncoder,
		ActivityLifecycleCallback,
		AppStateCallback,
		ScreenRecordingContract,
		SessionCallback {
	public static MultiModeAdapter instance;
	public final int mode;

	public MultiModeAdapter(int i) {
		this.mode = i;
		if (i == 14) {
			new HashMap();
		}
	}

	public static String unpackChunk(CharSequence sequence, int i) {
		int remaining = sequence.length() - i;
		if (remaining == 0) {
			throw new IllegalStateException("StringBuilder must not be empty");
		}
		char c = sequence.charAt(i);
		int second = (remaining >= 2 ? sequence.charAt(i + 1) : '\u0000');
		int third = (remaining >= 3 ? sequence.charAt(i + 2) : '\u0000');
		int packed =
				(c << 18) +
						(second << 12) +
						(third << 6) +
						(remaining >= 4 ? sequence.charAt(i + 3) : '\u0000');
		char c1 = (char) (packed >> 16 & 255);
		char c2 = (char) (packed >> 8 & 255);
		char c3 = (char) (packed & 255);
		StringBuilder stringBuilder = new StringBuilder(3);
		stringBuilder.append(c1);
		if (remaining >= 2) {
			stringBuilder.append(c2);
		}
		if (remaining >= 3) {
			stringBuilder.append(c3);
		}
		return stringBuilder.toString();
	}

	public SessionsBatchDTO toSessionsBatch(List<CoreSession> list) {
		SessionsBatchDTO dto;
		switch (list.size()) {
			case 0: {
				dto = SessionMapper.toDTO(
						Collections.emptyMap(),
						Collections.emptyList());
				break;
			}
			case 1: {
				dto = SessionMapper.toDTO(
						SessionMapper.toRemoteEntity(
								(CoreSession) list.get(0)));
				break;
			}
			default: {
				CoreSession session = (CoreSession) list.get(0);
				List<CoreSession> others = list.subList(1, list.size());
				HashMap<String, Object> sharedKeys = new HashMap<>();
				for (Object value : session.getClass().getDeclaredFields()) {
					((Field) value).setAccessible(true);
					if (((Field) value).getAnnotation(BatchField.class) != null) {
						// a field is shared only when every other session holds an equal value
						int i;
						Iterator<CoreSession> it = others.iterator();
						while (true) {
							if (it.hasNext()) {
								CoreSession other = it.next();
								Class clazz = other.getClass();
								Field field = FieldReader.cache.executeAndGet(
										new FieldLookup(
												clazz,
												((Field) value).getName()));
								if (field != null) {
									Object field1 = FieldReader.readField(
											(Field) value,
											session);
									Object field2 = FieldReader.readField(field, other);
									if (field1 != null && field1.equals(field2)) {
										continue;
									}
								}
								i = 0;
							} else {
								i = 1;
							}
							break;
						}
						if (i != 0) {
							String key = FieldNames.formatFieldName(
									((Field) value), session.isUsersPageEnabled());
							Object field = FieldReader.readField((Field) value, session);
							if (field != null) {
								sharedKeys.put(key, field);
							}
						}
					}
				}
				ArrayList<SessionRemoteEntity> list2 = new ArrayList<>();
				for (CoreSession current : list) {
					Set<String> keys = sharedKeys.keySet();
					HashMap<String, Object> map = new HashMap<>();
					for (Field field : current.getClass().getDeclaredFields()) {
						field.setAccessible(true);
						if (field.getAnnotation(BatchField.class) != null) {
							String it =
									FieldNames.formatFieldName(field, current.isUsersPageEnabled());
							if (!keys.contains(it)) {
								Object field1 = FieldReader.readField(field, current);
								if (field1 != null) {
									map.put(it, field1);
								}
							}
						}
					}
					list2.add(SessionMapper.toRemoteEntity(current.getId(), map));
				}
				dto = SessionMapper.toDTO(sharedKeys, list2);
				break;
			}
		}
		if (!list.isEmpty()) {
			dto.setProductionUsage(((CoreSession) ListUtils.getFromEnd(list, 1)).getProductionUsage());
		}
		return dto;
	}

	public LogSink createDiskLogger() {
		Context context = Instabug.getApplicationContext();
		if (context == null) {
			return null;
		}
		// the read loads the logging class before the logger is built
		Object lock = com.instabug.library.logging.LoggingState.lock;
		String absolutePath = DiskUtils.getInsatbugLogDirectory("logs/", context)
				.getAbsolutePath();
		LogLevel disabledLogs = LogLevel.DISABLED_LOGS;
		ItemMatcher[] sinks = new ItemMatcher[]{new AcceptAllMatcher()};
		return new NamedGroupNode(absolutePath, sinks, disabledLogs);
	}

	@Override
	public Resource<byte[]> toByteArray(Resource<ResourceData> resource, Options options) {
		ByteBuffer byteArray = resource.get().component.source.buffer.asBuffer()
				.asReadOnlyBuffer();
		AtomicReference atomicRefs = BufferSupport.cache;
		BufferSupport.ArrayView view;
		if (!byteArray.isReadOnly() && byteArray.hasArray()) {
			byte[] bytes = byteArray.array();
			int arrayOff = byteArray.arrayOffset();
			int length = byteArray.limit();
			view = new BufferSupport.ArrayView(bytes, arrayOff, length);
		} else {
			view = null;
		}
		byte[] dst;
		// the backing array is only reused when it holds exactly the buffer's content
		if (view != null && view.offset == 0 && view.limit == view.array.length) {
			dst = byteArray.array();
		} else {
			ByteBuffer readOnly = byteArray.asReadOnlyBuffer();
			dst = new byte[readOnly.limit()];
			((Buffer) readOnly).position(0);
			readOnly.get(dst);
		}
		return new ByteArrayResource(dst);
	}

	@Override
	public TimingData createTimingData(long j, long[] jArr) {
		if (jArr.length != 10) {
			return null;
		}
		TimingData timingData = new TimingData();
		timingData.timestamp = j;
		TimeUnit timeUnit = TimeUnit.NANOSECONDS;
		timingData.totalDuration = timeUnit.toMicros(computeTotalDuration(jArr));
		Long microsecond = timeUnit.toMicros(computeCreateDuration(jArr));
		Map properties = timingData.properties;
		if (properties != null) {
			properties.put("ac_on_c_mus", microsecond);
		}
		Long microsecond2 = timeUnit.toMicros(computeStartDuration(jArr));
		Map properties2 = timingData.properties;
		if (properties2 != null) {
			properties2.put("ac_on_st_mus", microsecond2);
		}
		Long microsecond3 = timeUnit.toMicros(computeResumeDuration(jArr));
		Map properties3 = timingData.properties;
		if (properties3 != null) {
			properties3.put("ac_on_r_mus", microsecond3);
		}
		return timingData;
	}

	@Override
	public BitMatrix encode(String message, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> map) {
		Charset charset = StandardCharsets.ISO_8859_1;
		int userLayers = 0;
		int num = 33;
		if (map != null) {
			EncodeHintType key = EncodeHintType.CHARACTER_SET;
			if (map.containsKey(key)) {
				charset = Charset.forName(map.get(key).toString());
			}
			key = EncodeHintType.ERROR_CORRECTION;
			if (map.containsKey(key)) {
				num = Integer.parseInt(map.get(key).toString());
			}
			key = EncodeHintType.AZTEC_LAYERS;
			if (map.containsKey(key)) {
				userLayers = Integer.parseInt(map.get(key).toString());
			}
		}
		if (format != BarcodeFormat.AZTEC) {
			throw new IllegalArgumentException(
					"Can only encode AZTEC, but got " + format);
		}
		byte[] bytes = message.getBytes(charset);
		HighLevelEncoder highLevelEncoder = new HighLevelEncoder(bytes);
		Collection<EncodingState> singletonList = Collections.singletonList(EncodingState.INITIAL);
		byte pairCode;
		byte nextByte;
		LinkedList<EncodingState> linkedList;
		for (int i = 0; i < highLevelEncoder.input.length; i++) {
			pairCode = 0;
			int currentIndex = i + 1;
			if (currentIndex < highLevelEncoder.input.length) {
				nextByte = highLevelEncoder.input[currentIndex];
			}
			else {
				nextByte = 0;
			}
			byte currentByte = highLevelEncoder.input[i];
			// two-character sequences that have their own punctuation code
			switch (currentByte) {
				case 13:
					if (nextByte == '\n') {
						pairCode = 2;
					}
					else {
						pairCode = 0;
					}
					break;
				case 44:
					if (nextByte == ' ') {
						pairCode = 4;
					}
					else {
						pairCode = 0;
					}
					break;
				case 46:
					if (nextByte == ' ') {
						pairCode = 3;
					}
					else {
						pairCode = 0;
					}
					break;
				case 58:
					if (nextByte == ' ') {
						pairCode = 5;
					}
					break;
			}
			if (pairCode > 0) {
				linkedList = new LinkedList<>();
				for (EncodingState value : singletonList) {
					EncodingState closedBinaryShift = value.closeBlock(i);
					linkedList.add(closedBinaryShift.withMode(4, pairCode));
					if (value.mode != 4) {
						linkedList.add(closedBinaryShift.withSeparator(4, pairCode));
					}
					if (pairCode == 3 || pairCode == 4) {
						linkedList.add(closedBinaryShift.withMode(2, 16 - pairCode).withMode(2, 1));
					}
					if (value.length > 0) {
						linkedList.add(value.advance(i).advance(currentIndex));
					}
				}
				singletonList = HighLevelEncoder.simplify(linkedList);
				i = currentIndex;
			}
			else {
				boolean latchExists;
				linkedList = new LinkedList<>();
				for (EncodingState value : singletonList) {
					char ch = (char) (highLevelEncoder.input[i] & 255);
					if (HighLevelEncoder.LATCH_TABLE[value.mode][ch] > 0) {
						latchExists = true;
					}
					else {
						latchExists = false;
					}
					EncodingState closedBinaryShift = null;
					int j = 0;
					while (j <= 4) {
						int charCode = HighLevelEncoder.LATCH_TABLE[j][ch];
						if (charCode > 0) {
							if (closedBinaryShift == null) {
								closedBinaryShift = value.closeBlock(i);
							}
							if (!latchExists || j == value.mode || j == 2) {
								linkedList.add(closedBinaryShift.withMode(j, charCode));
							}
							if (!latchExists && HighLevelEncoder.SHIFT_TABLE[value.mode][j] >= 0) {
								linkedList.add(closedBinaryShift.withSeparator(j, charCode));
							}
						}
						j++;
					}
					if (value.length > 0 || HighLevelEncoder.LATCH_TABLE[value.mode][ch] == 0) {
						linkedList.add(value.advance(i));
					}
				}
				singletonList = HighLevelEncoder.simplify(linkedList);
			}
		}
		EncodingState bitArray = Collections.min(singletonList, new PriorityComparator(highLevelEncoder));
		byte[] bytes2 = highLevelEncoder.input;
		Objects.requireNonNull(bitArray);
		LinkedList<EncodedToken> linkedList2 = new LinkedList<>();
		EncodedToken cmp = bitArray.closeBlock(bytes2.length).node;
		while (cmp != null) {
			linkedList2.addFirst(cmp);
			cmp = cmp.parent;
		}
		BitArray bitArray2 = new BitArray();
		Iterator it = linkedList2.iterator();
		while (it.hasNext()) {
			((EncodedToken) it.next()).writeTo(bitArray2, bytes2);
		}
		int computeEccCount = CorrectionHelper.computeEccCount(num, bitArray2.size, 100, 11);
		int size2 = computeEccCount + bitArray2.size;
		BitArray stuffedBits;
		int compact;
		int layers;
		int totalBits;
		int wordSize;
		selection:
		{
			if (userLayers == 0) {
				// pick the smallest symbol that holds the data and its check words
				stuffedBits = null;
				wordSize = 0;
				for (int i11 = 0; i11 <= 32; i11++) {
					compact = i11 <= 3 ? 1 : 0;
					layers = compact != 0 ? i11 + 1 : i11;
					totalBits = ((compact != 0 ? 88 : 112) + (layers << 4)) * layers;
					if (size2 <= totalBits) {
						if (stuffedBits == null || wordSize != CodewordEncoder.BLOCK_SIZES[layers]) {
							wordSize = CodewordEncoder.BLOCK_SIZES[layers];
							stuffedBits = CodewordEncoder.stuffBits(bitArray2, wordSize);
						}
						int usableBits = totalBits - totalBits % wordSize;
						if ((compact == 0 || stuffedBits.size <= wordSize << 6)
								&& stuffedBits.size + computeEccCount <= usableBits) {
							break selection;
						}
					}
				}
				throw new IllegalArgumentException("Data too large for an Aztec code");
			}
			// a negative layer count asks for a compact symbol
			compact = userLayers < 0 ? 1 : 0;
			layers = Math.abs(userLayers);
			if (layers > (compact != 0 ? 4 : 32)) {
				throw new IllegalArgumentException(
						String.format("Illegal value %s for layers", userLayers));
			}
			totalBits = ((compact != 0 ? 88 : 112) + (layers << 4)) * layers;
			wordSize = CodewordEncoder.BLOCK_SIZES[layers];
			int usableBits = totalBits - totalBits % wordSize;
			stuffedBits = CodewordEncoder.stuffBits(bitArray2, wordSize);
			int stuffedSize = stuffedBits.size;
			if (computeEccCount + stuffedSize > usableBits) {
				throw new IllegalArgumentException("Data to large for user specified layer");
			}
			if (compact != 0 && stuffedSize > wordSize << 6) {
				throw new IllegalArgumentException("Data to large for user specified layer");
			}
		}
		BitArray addErrorCorrection = CodewordEncoder.addErrorCorrection(stuffedBits, totalBits, wordSize);
		int size4 = (stuffedBits.size / wordSize) - 1;
		BitArray bitArray4 = new BitArray();
		if (compact != 0) {
			bitArray4.appendBits(layers - 1, 2);
			bitArray4.appendBits(size4, 6);
			stuffedBits = CodewordEncoder.addErrorCorrection(bitArray4, 28, 4);
		} else {
			bitArray4.appendBits(layers - 1, 5);
			bitArray4.appendBits(size4, 11);
			stuffedBits = CodewordEncoder.addErrorCorrection(bitArray4, 40, 4);
		}
		int baseMatrixSize = (compact == 0 ? 14 : 11) + (layers << 2);
		// maps positions without reference grid lines to matrix positions
		int[] iArr = new int[baseMatrixSize];
		int matrixSize;
		if (compact != 0) {
			for (int i9 = 0; i9 < baseMatrixSize; i9++) {
				iArr[i9] = i9;
			}
			matrixSize = baseMatrixSize;
		} else {
			int i10 = baseMatrixSize / 2;
			matrixSize = (i10 - 1) / 15 * 2 + (baseMatrixSize + 1);
			int i11 = matrixSize / 2;
			for (int i12 = 0; i12 < i10; i12++) {
				int i14 = i12 / 15 + i12;
				iArr[(i10 - i12) - 1] = (i11 - i14) - 1;
				iArr[i10 + i12] = i14 + i11 + 1;
			}
		}
		BitMatrix bitMatrix = new BitMatrix(matrixSize, matrixSize);
		int i15 = 0;
		for (int layer = 0; layer < layers; layer++) {
			int rowSize = (layers - layer << 2) + (compact != 0 ? 9 : 12);
			for (int i16 = 0; i16 < rowSize; i16++) {
				int i17 = i16 << 1;
				for (int i18 = 0; i18 < 2; i18++) {
					if (addErrorCorrection.get(i15 + i17 + i18)) {
						bitMatrix.set(iArr[(layer << 1) + i18], iArr[(layer << 1) + i16]);
					}
					if (addErrorCorrection.get((rowSize << 1) + i15 + i17 + i18)) {
						bitMatrix.set(iArr[(layer << 1) + i16], iArr[(baseMatrixSize - 1) - (layer << 1) - i18]);
					}
					if (addErrorCorrection.get((rowSize << 2) + i15 + i17 + i18)) {
						bitMatrix.set(iArr[(baseMatrixSize - 1) - (layer << 1) - i18], iArr[(baseMatrixSize - 1) - (layer << 1) - i16]);
					}
					if (addErrorCorrection.get((rowSize * 6) + i15 + i17 + i18)) {
						bitMatrix.set(iArr[(baseMatrixSize - 1) - (layer << 1) - i16], iArr[(layer << 1) + i18]);
					}
				}
			}
			i15 += rowSize << 3;
		}
		int center = matrixSize / 2;
		if (compact != 0) {
			for (int i19 = 0; i19 < 7; i19++) {
				int offset = (center - 3) + i19;
				if (stuffedBits.get(i19)) {
					bitMatrix.set(offset, center - 5);
				}
				if (stuffedBits.get(i19 + 7)) {
					bitMatrix.set(center + 5, offset);
				}
				if (stuffedBits.get(20 - i19)) {
					bitMatrix.set(offset, center + 5);
				}
				if (stuffedBits.get(27 - i19)) {
					bitMatrix.set(center - 5, offset);
				}
			}
		} else {
			for (int i20 = 0; i20 < 10; i20++) {
				int offset = i20 / 5 + ((center - 5) + i20);
				if (stuffedBits.get(i20)) {
					bitMatrix.set(offset, center - 7);
				}
				if (stuffedBits.get(i20 + 10)) {
					bitMatrix.set(center + 7, offset);
				}
				if (stuffedBits.get(29 - i20)) {
					bitMatrix.set(offset, center + 7);
				}
				if (stuffedBits.get(39 - i20)) {
					bitMatrix.set(center - 7, offset);
				}
			}
		}
		if (compact != 0) {
			CodewordEncoder.fillPattern(bitMatrix, center, 5);
		} else {
			CodewordEncoder.fillPattern(bitMatrix, center, 7);
			int i21 = 0;
			for (int i22 = 0; i22 < (baseMatrixSize / 2) - 1; i22 += 15) {
				for (int i23 = center & 1; i23 < matrixSize; i23 = i23 + 2) {
					bitMatrix.set(center - i21, i23);
					bitMatrix.set(center + i21, i23);
					bitMatrix.set(i23, center - i21);
					bitMatrix.set(i23, center + i21);
				}
				i21 += 16;
			}
		}
		int matrixWidth = bitMatrix.width;
		int matrixHeight = bitMatrix.height;
		width = Math.max(width, matrixWidth);
		height = Math.max(height, matrixHeight);
		int min = Math.min(width / matrixWidth, height / matrixHeight);
		int i24 = (width - (matrixWidth * min)) / 2;
		int i25 = (height - (matrixHeight * min)) / 2;
		BitMatrix bitMatrix2 = new BitMatrix(width, height);
		int i26 = 0;
		while (i26 < matrixHeight) {
			int i28 = 0;
			int i29 = i24;
			while (i28 < matrixWidth) {
				if (bitMatrix.get(i28, i26)) {
					bitMatrix2.setRegion(i29, i25, min, min);
				}
				i28++;
				i29 += min;
			}
			i26++;
			i25 += min;
		}
		return bitMatrix2;
	}

	@Override
	public void encodeHighLevel(EncoderContext encoderContext) {
		switch (mode) {
			case 7: {
				final String message = encoderContext.message;
				int index = encoderContext.position;
				int length = message.length();
				int digitCount = 0;
				// counts the run of digits at the current position
				if (index < length) {
					char char1 = message.charAt(index);
					while (BundleUtils.isDigit(char1) && index < length) {
						++digitCount;
						if (++index < length) {
							char1 = message.charAt(index);
						}
					}
				}
				if (digitCount >= 2) {
					final int char2 = encoderContext.message.charAt(encoderContext.position);
					final char char3 = encoderContext.message.charAt(encoderContext.position + 1);
					if (BundleUtils.isDigit((char) char2) && BundleUtils.isDigit(char3)) {
						encoderContext.buffer.append((char) CodewordMath.compute(char3, -48, (char2 - 48) * 10, 130));
						encoderContext.position += 2;
						break;
					}
					final StringBuilder sb = new StringBuilder();
					sb.append("not digits: ");
					sb.append((char) char2);
					sb.append(char3);
					throw new IllegalArgumentException(sb.toString());
				}
				else {
					final char currentChar = (char) encoderContext.currentChar();
					int lookAhead = BundleUtils.lookAhead(encoderContext.message, encoderContext.position, this.getDefaultMode());
					if (lookAhead != this.getDefaultMode()) {
						switch (lookAhead) {
							case 5: {
								encoderContext.buffer.append('\u00e7');
								encoderContext.newMode = 5;
								break;
							}
							case 4: {
								encoderContext.buffer.append('\u00f0');
								encoderContext.newMode = 4;
								break;
							}
							case 3: {
								encoderContext.buffer.append('\u00ee');
								encoderContext.newMode = 3;
								break;
							}
							case 2: {
								encoderContext.buffer.append('\u00ef');
								encoderContext.newMode = 2;
								break;
							}
							case 1: {
								encoderContext.buffer.append('\u00e6');
								encoderContext.newMode = 1;
								break;
							}
							default: {
								throw new IllegalStateException("Illegal mode: " + lookAhead);
							}
						}
					}
					else if (BundleUtils.isExtendedAscii(currentChar)) {
						encoderContext.buffer.append('\u00eb');
						encoderContext.buffer.append((char) (currentChar - 128 + 1));
						++encoderContext.position;
					}
					else {
						encoderContext.buffer.append((char) (currentChar + 1));
						++encoderContext.position;
					}
					break;
				}
			}
			default: {
				final StringBuilder sb2 = new StringBuilder();
				while (encoderContext.hasMoreChars()) {
					final int currentChar2 = encoderContext.currentChar();
					if (currentChar2 >= 32 && currentChar2 <= 63) {
						sb2.append((char) currentChar2);
					}
					else {
						final int n2 = 64;
						if (currentChar2 < n2 || currentChar2 > 94) {
							BundleUtils.throwIllegal((char) currentChar2);
							throw null;
						}
						sb2.append((char) (currentChar2 - n2));
					}
					++encoderContext.position;

					if (sb2.length() >= 4) {

						String chunk = unpackChunk(sb2, 0);
						encoderContext.buffer.append(chunk);
						sb2.delete(0, 4);

						if (BundleUtils.lookAhead(encoderContext.message, encoderContext.position,
								this.getDefaultMode()) != this.getDefaultMode()) {
							encoderContext.newMode = 0;
							break;
						}
					}
				}
				sb2.append('\u001f');
				try {
					switch (sb2.length()) {
						case 0: {
							break;
						}
						case 1: {
							encoderContext.updateSymbolInfo();
							final int available = encoderContext.symbolInfo.dataCapacity - encoderContext.codewordsUsed();
							final int remaining = encoderContext.symbolCapacity();
							int availableAfter = available;
							if (remaining > available) {
								encoderContext.setCodewordCount(encoderContext.codewordsUsed() + 1);
								availableAfter = encoderContext.symbolInfo.dataCapacity - encoderContext.codewordsUsed();
							}
							if (remaining <= availableAfter && availableAfter <= 2) {
								return;
							}
							// otherwise continues with the general end of data handling
						}
						default: {
							final int length2 = sb2.length();
							if (length2 > 4) {
								throw new IllegalStateException("Count must not exceed 4");
							}
							final int restChars = length2 - 1;
							final String unpackChunk = unpackChunk(sb2, 0);
							int restInAscii = 1;
							if (encoderContext.hasMoreChars() || restChars > 2) {
								restInAscii = 0;
							}
							if (restChars <= 2) {
								encoderContext.setCodewordCount(encoderContext.codewordsUsed() + restChars);
								if (encoderContext.symbolInfo.dataCapacity - encoderContext.codewordsUsed() >= 3) {
									encoderContext.setCodewordCount(encoderContext.codewordsUsed() + unpackChunk.length());
									restInAscii = 0;
								}
							}
							if (restInAscii != 0) {
								encoderContext.symbolInfo = null;
								encoderContext.position -= restChars;
								break;
							}
							encoderContext.buffer.append(unpackChunk);
							break;
						}
					}
				}
				finally {
					encoderContext.newMode = 0;
				}
			}
		}
	}

	public List<SessionsBatchDTO> toSessionsBatches(List<List<CoreSession>> list) {
		Object arrayList = new ArrayList();
		Iterator it = list.iterator();
		while (it.hasNext()) {
			((List) arrayList).add(toSessionsBatch((List) it.next()));
		}
		return (List) arrayList;
	}

	public static MultiModeAdapter getInstance() {
		Object multiConditionAdapter;
		if (instance == null) {
			multiConditionAdapter = new MultiModeAdapter(11);
			instance = (MultiModeAdapter) multiConditionAdapter;
		}
		return instance;
	}

	public long computeStartDuration(long[] jArr) {
		return jArr[5] - jArr[3];
	}

	public long computeTotalDuration(long[] jArr) {
		return jArr[8] - jArr[0];
	}

	public int getDefaultMode() {
		switch (mode) {
			default:
				return 4;
			case 7:
				return 0;
		}
	}

	@Override
	public void onSessionStart() {

	}

	@Override
	public void onSessionStop() {

	}

	public long computeCreateDuration(long[] jArr) {
		return jArr[2] - jArr[0];
	}

	@Override
	public void onAppForeground() { }

	@Override
	public void clear() {
		InternalAutoScreenRecorderHelper.getInstance().clear();
	}

	@Override
	public void delete() {
		InternalAutoScreenRecorderHelper.getInstance().delete();
	}

	@Override
	public void onAppBackground() { }

	@Override
	public void onFlush() { }

	@Override
	public void onReset() { }

	@Override
	public Uri getAutoScreenRecordingFileUri() {
		return InternalAutoScreenRecorderHelper.getInstance().getAutoScreenRecordingFileUri();
	}

	@Override
	public void onActivityVisibility(Activity activity, boolean b) { }

	@Override
	public void onActivityCreated(Activity activity, long n) { }

	@Override
	public boolean isEnabled() {
		return InternalAutoScreenRecorderHelper.getInstance().isEnabled();
	}

	@Override
	public void onActivityStarted(Activity activity, long n) { }

	@Override
	public void onActivityResumed(Activity activity, long n) { }

	@Override
	public void onActivityPaused(Activity activity, long n, long n2) { }

	@Override
	public void onActivityStopped(Activity activity, long n) { }

	@Override
	public void onActivityNamed(Activity activity, long n, String s) { }

	@Override
	public void onActivityDestroyed(Activity activity, long n) { }

	@Override
	public void onFragmentAttached(Activity activity, long n) { }

	@Override
	public void onFragmentDetached(Activity activity, long n, long n2) { }

	@Override
	public void onTrackedEvent(Activity activity, String s, long n, long n2) { }

	@Override
	public void onViewAppeared(Activity activity, long n) { }

	@Override
	public void onViewDisappeared(Activity activity, long n) { }

	@Override
	public void onScreenTimed(Activity activity, long n, long n2) { }

	public long computeResumeDuration(long[] jArr) {
		return jArr[8] - jArr[6];
	}
}
