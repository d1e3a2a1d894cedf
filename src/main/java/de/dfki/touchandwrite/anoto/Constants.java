/*
 * Shared string, number and unit constants. The EXP_ values are the byte weights that
 * AnotoDataHandler multiplies each byte by to rebuild big-endian integers from pen messages.
 * Several string constants are built from others at compile time, such as DASH_S as " - " and
 * ARROW_RIGHT as "--->".
 */
package de.dfki.touchandwrite.anoto;

public interface Constants {
	
	public static final String EMPTY_STRING 	= "";
	public static final String BLANK			= " ";
	public static final String DOUBLE_BLANK		= "  ";
	public static final String STRING_INIT		= EMPTY_STRING;
	public static final String NOT_AVAILABLE	= "n/a";
	public static final String AMPERSAND		= "&";
	public static final String HASH				= "#";
	public static final String PERCENTAGE		= "%";
	public static final String QUESTION_MARK	= "?";
	public static final String COLON			= ":";
	public static final String SEMICOLON        = ";";
	public static final String COMMA			= ",";
	public static final String SINGLE_QUOTE		= "'";
	public static final String DOT			= ".";
	public static final String DASH				= "-";
	public static final String DASH_S			= BLANK + DASH + BLANK;
	public static final String PLUS             = "+";
	public static final String UNDERSCORE       = "_";
	public static final String EQUAL			= "=";
	public static final String EQUAL_S			= BLANK + EQUAL + BLANK;
	public static final String LDOTS			= DOT + DOT + DOT;
	public static final String SLASH			= "/";
	public static final String DOUBLE_SLASH		= SLASH + SLASH;
	public static final String BACKSLASH		= "\\";
	public static final String DOUBLE_BACKSLASH	= BACKSLASH + BACKSLASH;
	public static final String ZERO				= "0";
	public static final String ONE				= "1";
	public static final String OPEN_ANGULAR_BRACKET		= "[";
	public static final String CLOSE_ANGULAR_BRACKET	= "]";
	public static final String OPEN_PARENTHESIS		= "(";
	public static final String CLOSE_PARENTHESIS	= ")";
	public static final String ARROW_RIGHT		= DASH + DASH + DASH + ">";
	public static final String ARROW_LEFT		= "<" + DASH + DASH + DASH;
	public static final String SHORT_ARROW_RIGHT= DASH + ">";
	public static final String SHORT_ARROW_LEFT	= "<" + DASH;
	
	public static final String COLON_BLANK		= COLON + BLANK;
	public static final String COMMA_BLANK		= COMMA + BLANK;
	public static final String SINGLE_QUOTE_BLANK = SINGLE_QUOTE + BLANK;
	public static final String BLANK_SINGLE_QUOTE = BLANK + SINGLE_QUOTE;

	/**
	 * One above Integer.MIN_VALUE; INT_UNDEFINED shares the value.
	 */
	public static final int	INT_INIT		= 0x80000001;    // -2147483647
	public static final int	INT_UNDEFINED 	= INT_INIT;
	/**
	 * The most negative finite double, unlike Double.MIN_VALUE, which is the smallest positive
	 * value.
	 */
	public static final double DOUBLE_INIT  = -Double.MAX_VALUE;
	/**
	 * Long.MIN_VALUE + 1, the long counterpart of INT_INIT.
	 */
	public static final long LONG_INIT		= 0x8000000000000001L;
	public static final long LONG_UNDEFINED = LONG_INIT;
	/**
	 * Code points 13 and 10 as ints, matching CR_STRING and LF_STRING.
	 */
	public static final int CR				= 0x0D;
	public static final int LF				= 0x0A;
	public static final String CRLF			= "\r\n";
	public static final String CR_STRING 	= "\r";
	public static final String LF_STRING	= "\n";	
	public static final String TAB			= "\t";
	/**
	 * Bytes per Java char.
	 */
	public static final int CHAR_SIZE	    = 2;
	public static final int KB				= 1024;
	public static final int MS				= 1000;

	public static final String CLASS_STRING = "java.lang.String";
	
	// UTF Kodierung
	public static final String UTF8_ENCODING = "UTF-8";
	
	
	public static final String HTTP_PREFIX 		 = "http://";
	public static final String FILE_URL_PREFIX	 = "file:///";
	
	public final static int ORIENTATION_HORIZONTAL   = 0;     // field orientations....
	public final static int ORIENTATION_VERTICAL     = 1;
	
	
	// Zahlen
	
	public final static long EXP_8					= 256;
	/**
	 * Each EXP_n equals 2^n, the weight of a byte whose lowest bit sits n bits from the right. For
	 * example, bytes 0x01 0x02 decode to 1 * EXP_8 + 2 = 258. EXP_56 = 2^56 still fits in a long.
	 */
	public final static long EXP_16					= EXP_8 * 256;
	public final static long EXP_24					= EXP_16 * 256;
	public final static long EXP_32					= EXP_24 * 256;
	public final static long EXP_40					= EXP_32 * 256;
	public final static long EXP_48					= EXP_40 * 256;
	public final static long EXP_56					= EXP_48 * 256;
	
	public final static double MILLIMETRES_PER_INCH  = 25.4;      // millimetres per inch
}
