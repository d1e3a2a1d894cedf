/*
 * Runs handwriting recognition through the imported engine library. initialize loads the license,
 * creates the engine and one unstructured input recognizer, sets candidate sizes and quality, and
 * attaches the linguistic resources from each dictionary config. recognize feeds each non-empty
 * trace as a stroke, runs the recognizer and converts its segments into word result sets that
 * refer back to the original traces. The engine and recognizer fields are shared: initialize must
 * come first, unInitialize disposes both, and recognize is synchronized around the single
 * recognizer.
 */
package de.dfki.touchandwrite.analyser.pen.hwr.vo;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.FloatUnstructuredInput;
import com.zensatro.myscript.engine.IOFailureException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.engine.PrematureEndOfDataException;
import com.zensatro.myscript.hwr.CandidateIterator;
import com.zensatro.myscript.hwr.InputRangeElement;
import com.zensatro.myscript.hwr.Lexicon;
import com.zensatro.myscript.hwr.RecognitionResult;
import com.zensatro.myscript.hwr.Resource;
import com.zensatro.myscript.hwr.SegmentIterator;
import com.zensatro.myscript.hwr.SpeedQualityCompromise;
import com.zensatro.myscript.hwr.UnstructuredInputRecognizer;

import de.dfki.touchandwrite.analyser.pen.PenDataConversionUtil;
import de.dfki.touchandwrite.analyser.pen.TraceToolbox;
import de.dfki.touchandwrite.analyser.pen.hwr.HandwritingRecognitionEngine;
import de.dfki.touchandwrite.conf.DictionaryConfig;
import de.dfki.touchandwrite.conf.HandwritingEngineConfig;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.hwr.HWRResult;
import de.dfki.touchandwrite.input.pen.hwr.HWRResultSet;
import de.dfki.touchandwrite.input.pen.hwr.HWRWordResultSet;
import de.dfki.touchandwrite.license.FileStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZensaTroHWR implements HandwritingRecognitionEngine {

	private static final String MY_SCRIPT_ENGINE_LIBRARY = "MyScriptEngine";

	private Logger log = LoggerFactory.getLogger(ZensaTroHWR.class);

	private Engine voEngine;
	private UnstructuredInputRecognizer recog;
	private HandwritingEngineConfig config;

	@Override
	public void initialize(HandwritingEngineConfig conf) {
		this.config = conf;
		// Initialize the engine

		try {
            // Load the license data into memory
            VOCertificate.load(FileStore.instance().getLicenseFile("vo").getAbsolutePath());

			// The engine is created from the version constant and the license bytes loaded just
			// above, so the license load must come first.
			voEngine = Engine.create(de.dfki.touchandwrite.analyser.pen.shape.vo.CFG.ENGINE_VERSION,
					VOCertificate.getBytes());
			recog = UnstructuredInputRecognizer.create(voEngine);
			// The native library is loaded by its short name and resolved through the JVM library
			// path.
			System.loadLibrary(MY_SCRIPT_ENGINE_LIBRARY);

			recog.setDisableMultipleLines(config.isDisableMultipleLines());
			log.debug("[Multiple lines]=" + config.isDisableMultipleLines());

			// The character and text candidate lists are fixed at 10 entries, while the word
			// candidate list size comes from the configuration.
			recog.setCharacterCandidateListSize(10);
			recog.setWordCandidateListSize(config.getWordCandidateListSize());
			recog.setSpeedQualityCompromise(SpeedQualityCompromise.MAXIMIZE_QUALITY);
			recog.setTextCandidateListSize(10);

			// attach the linguistic resources
			log.debug("Loading resources for handwriting recognition.");
			// Each dictionary config can contribute a dictionary, a grammar and a word list, which
			// are attached in that order.
			for(DictionaryConfig dict : conf.getDict()){
				loadRes(voEngine, recog, dict);
			}
		} catch (Exception e) {
			// Any failure skips the rest of the setup and is only logged, so initialize itself
			// never throws.
			log.error("Configuration of hwr engine failed. [exception]=" + e);
		}
	}

	@Override
	public void unInitialize(){
		// The recognizer is disposed before the engine that created it. Nulling both fields makes
		// any later use fail with a NullPointerException.
		recog.dispose();
		voEngine.dispose();
		recog = null;
		voEngine = null;
	}

	@Override
	public synchronized HWRResultSet recognize(Queue<Trace> traces) {
		log.debug("number of traces=" + traces.size());
		// A fresh input is created for each call and disposed with the result, so no strokes from
		// one recognition remain for the next.
		FloatUnstructuredInput input = FloatUnstructuredInput.create(voEngine);
		attachCoords(input, traces);
		recog.setSource(input);

		// Run the recognition process
		recog.run();
		RecognitionResult voRes = recog.getResult();

		// Export the result
		HWRResultSet res = convertVoResult(voRes, traces);

		// The result and input are disposed only after convertVoResult has copied everything into
		// plain result objects.
		voRes.dispose();
		input.dispose();
		return res;
	}

	/**
	 * The order in which strokes are added fixes the component indices the engine reports, and
	 * extractTrace depends on that same order.
	 */
	private void attachCoords(FloatUnstructuredInput input, Queue<Trace> traces) {
		for (Trace trace : traces) {
			List<Float> x = trace.getX();
			List<Float> y = trace.getY();
			float[] x_values = new float[x.size()];
			float[] y_values = new float[y.size()];
			for (int i = 0; i < trace.size(); i++) {
				x_values[i] = PenDataConversionUtil.convertX(x.get(i));
				y_values[i] = PenDataConversionUtil.convertY(y.get(i));
			}
			// The check comes after the copy loop, which does nothing for zero points, so an empty
			// trace still adds no stroke.
			if (trace.size() == 0) {
				log.warn("Empty trace.");
				continue;
			}
			input.addStroke(x_values, y_values);
		}
	}

	private HWRResultSet convertVoResult(RecognitionResult voRes, Queue<Trace> traces) {
		// Only the top text candidate is walked, and its segments are treated as words.
		CandidateIterator candidates = voRes.getCandidates();
		HWRResultSet result = new HWRResultSet(traces);

		log.debug("text: " + candidates.getLabel() + " score: " + candidates.getNormalizedRecognitionScore());
		SegmentIterator segments = candidates.getSegments();
		while (!segments.isAtEnd()) {
			Collection<Trace> wordTrace = extractTrace(traces, segments.getInputRange().getElements());
			HWRWordResultSet word = new HWRWordResultSet(wordTrace, TraceToolbox.calculateBoundingBox(wordTrace));
			CandidateIterator wordCandidates = segments.getCandidates();
			// The first non-separator candidate of a segment becomes the recognized word. Later
			// candidates stay as alternatives, in engine order.
			boolean first = true;
			while (!wordCandidates.isAtEnd()) {
				log.debug("segment candidate text: " + wordCandidates.getLabel() + " score: "
						+ wordCandidates.getNormalizedRecognitionScore());
				// Space and newline candidates mark gaps between words, so they add no result.
				if (!" ".equals(wordCandidates.getLabel()) && !"\n".equals(wordCandidates.getLabel())) {
					HWRResult candidate = new HWRResult(wordCandidates.getLabel(),
							wordCandidates.getNormalizedRecognitionScore());
					word.addResult(candidate);
					if (first) {
						first = false;
						word.setRecognizedWord(candidate);
					}
				}
				wordCandidates.next();
			}
			wordCandidates.dispose();
			segments.next();
			// Segments whose candidates were all separators have no results and are dropped.
			if (word.getNumberOfCandidates() != 0) {
				result.addWord(word);
			}
		}
		segments.dispose();
		candidates.dispose();

		return result;
	}

	/**
	 * Stroke indices from the engine refer to the non-empty traces of the input queue, in the
	 * order used when strokes were added.
	 */
	private Collection<Trace> extractTrace(Queue<Trace> traces, InputRangeElement[] elements) {
		// Rebuilds the non-empty traces in the same order attachCoords added strokes, so engine
		// component index i maps to element i. Example: traces [A, empty, B] give [A, B], and
		// index 1 means B.
		List<Trace> LIST_TRACES = new ArrayList<Trace>();
		for (Trace trace : traces) {
			if (trace.size() != 0) {
				LIST_TRACES.add(trace);
			}
		}
		Queue<Trace> extracted = new LinkedList<Trace>();
		for (InputRangeElement element : elements) {
			int begin = element.getFirst().getComponentIndex();
			int end = element.getLast().getComponentIndex();
			// Both range ends are inclusive, so a range from component 0 to 1 adds A and B.
			// Overlapping ranges add the same trace more than once.
			for (int i = begin; i <= end; i++) {
				extracted.add(LIST_TRACES.get(i));
			}
		}

		return extracted;
	}

	/**
	 * Copies a classpath resource once into a hwr-res folder under the working directory, because
	 * the engine loads resources by file path. An existing copy is reused as is.
	 */
	private String getResPath(String file) throws Exception {
		log.debug("Loading VO resource:" + file);
		ClassLoader loader = getClass().getClassLoader();
		File folder = new File("hwr-res");
		if (!folder.exists() || !folder.isDirectory()) {
			folder.mkdir();
		}
		File f = new File(folder, file);
		if (!f.exists()) {
			try (InputStream inputStream = loader.getResourceAsStream(file);
					OutputStream out = new FileOutputStream(f)) {
				byte[] buf = new byte[1024];
				int len;
				// Copies in 1024-byte chunks until read reports the end of the stream.
				while ((len = inputStream.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			}
		}

		return f.getCanonicalPath();
	}

	private void loadRes(Engine engine, UnstructuredInputRecognizer recog, DictionaryConfig dict)
			throws NullPointerException, IllegalArgumentException, IllegalStateException, PrematureEndOfDataException,
			IOFailureException, LimitExceededException, OutOfMemoryException, Exception {

		// Set the dictionary.
		if (dict.getDictionary() != null) {
			String dictLocation = dict.getDictionary();
			Resource dictResource = null;

			// Dictionary paths ending in .wlist, in any letter case, are compiled from plain word
			// lines. Any other path is loaded as a prebuilt engine resource.
			if (dictLocation.toLowerCase().endsWith(".wlist")) { // word list config
				log.info("Loading word list: " + getResPath(dictLocation));
				dictResource = loadWordList(getResPath(dictLocation));
			} else {
				// Load the dictionary resource (the document provides more
				// details about
				// resource)
				dictResource = (Resource) EngineObject.load(engine, getResPath(dictLocation));
			}
			recog.attach(dictResource);
			// The local resource handle is disposed right after it is attached.
			dictResource.dispose();
		}

		// Set the grammar.
		if (dict.getLinguistic() != null) {
			String linguisticLocation = dict.getLinguistic();
			log.info("Loading Linguistic: " + getResPath(linguisticLocation));
			Resource linguisticResource = (Resource) EngineObject.load(engine, getResPath(linguisticLocation));
			recog.attach(linguisticResource);
			linguisticResource.dispose();
		}

		// Set the word list.
		if (dict.getWordlist() != null) {
			String wordlistLocation = dict.getWordlist();
			log.info("Loading word list: " + getResPath(wordlistLocation));
			Resource wordlistResource = loadWordList(getResPath(wordlistLocation));
			recog.attach(wordlistResource);
			wordlistResource.dispose();
		}
	}

	// loading a wlist file.
	private Resource loadWordList(String wlistlocation) throws FileNotFoundException {
		String line;
		Lexicon lexicon = Lexicon.create(voEngine);
		// Every word list is compiled to the same tmp.res file in the system temp directory and
		// loaded back from there.
		String tmp = new File(new File(System.getProperty("java.io.tmpdir")), "tmp.res").getAbsolutePath();
		try (BufferedReader input = new BufferedReader(new FileReader(wlistlocation))) {
			while ((line = input.readLine()) != null) {
				// Blank lines are skipped, and every other line, including any spaces, becomes one
				// lexicon word.
				if (line != null && !"".equals(line)) {
					lexicon.addWord(line);
				}
			}
			lexicon.compile();
			lexicon.store(tmp);
			lexicon.dispose();
		} catch (IOException | IllegalArgumentException ex) {
			// Read errors are only logged, and the load below still runs on whatever tmp.res
			// contains.
			log.error("" + ex);
		}
		return (Resource) EngineObject.load(voEngine, tmp);
	}

	@Override
	public Queue<Trace> preprocessing(Queue<Trace> traces) {
		return null;
	}
}
