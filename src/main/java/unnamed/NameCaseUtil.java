/*
 * Converts names between styles. splitWords breaks snake_case or camel and Pascal case into words,
 * and toCamelCase and toTitleWords rejoin those words with capitalised starts. toIdentifier turns
 * free text into an identifier and spells out other symbols through their Unicode character names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NameCaseUtil
{
	/**
	 * Text containing an underscore (95) is split only on underscores. Otherwise a new word starts
	 * at each change from lower to upper case, and a run of capitals gives up its last letter to
	 * the next word. So "HTTPServer" gives "HTTP" and "Server", and "myName" gives "my" and
	 * "Name".
	 */
	public static final String[] splitWords(final String text) {
		// Empty text fails this assertion; with assertions off, charAt(0) throws instead.
		assert Asserts.check(!text.isEmpty());
		if (text.indexOf(95) != -1) {
			return StringUtil.split(text, "_");
		}
		final List words = new ArrayList();
		final StringBuilder sb = new StringBuilder();
		char lastChar = text.charAt(0);
		sb.append(lastChar);
		boolean lastCharWasUpper = Character.isUpperCase(lastChar);
		for (int i = 1; i < text.length(); ++i) {
			final char c = text.charAt(i);
			final boolean cIsUpper = Character.isUpperCase(c);
			if (cIsUpper) {
				if (lastCharWasUpper) {
					sb.append(c);
				} else {
					words.add(sb.toString());
					sb.setLength(0);
					sb.append(c);
				}
			}
			else if (lastCharWasUpper) {
				// The last upper case letter of a run starts the next word
				if (sb.length() > 1) {
					lastChar = sb.charAt(sb.length() - 1);
					sb.deleteCharAt(sb.length() - 1);
					words.add(sb.toString());
					sb.setLength(0);
					sb.append(lastChar);
				}
				// After the split, the buffer holds only the capital that now starts the word.
				assert Asserts.check(sb.length() == 1);
				sb.append(c);
			}
			else {
				sb.append(c);
			}
			lastCharWasUpper = cIsUpper;
		}
		words.add(sb.toString());
		return (String[])words.toArray(new String[words.size()]);
	}

	/**
	 * Words keep their own case except the first letter. That letter is upper-cased for every word
	 * after the first, and for the first word only when upperCaseFirst is set, so "my_name" gives
	 * "myName" or "MyName".
	 */
	public static final String toCamelCase(final String text, final boolean upperCaseFirst) {
		final String[] words = splitWords(text);
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < words.length; ++i) {
			final String word = words[i];
			final int wordBegin = sb.length();
			sb.append(word);
			if (i > 0 || upperCaseFirst) {
				sb.setCharAt(wordBegin, Character.toUpperCase(sb.charAt(wordBegin)));
			}
		}
		return sb.toString();
	}

	/**
	 * Every word is followed by a space, the last one too, so "myName" gives "My Name " when
	 * startFirst and startOthers are both true.
	 */
	public static final String toTitleWords(final String text, final boolean startFirst, final boolean startOthers) {
		final String[] words = splitWords(text);
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < words.length; ++i) {
			final String word = words[i];
			final int wordBegin = sb.length();
			sb.append(word);
			sb.append(" ");
			final boolean isFirst = i == 0;
			if ((isFirst && startFirst) || (!isFirst && startOthers)) {
				sb.setCharAt(wordBegin, Character.toUpperCase(sb.charAt(wordBegin)));
			}
		}
		return sb.toString();
	}

	public static String toIdentifier(final String inName) {
		final StringBuilder name = new StringBuilder();
		for (int i = 0; i < inName.length(); ++i) {
			final int c = inName.codePointAt(i);
			// A leading digit gets an "N_" prefix, so "3d" becomes "N_3d".
			if (i == 0 && Character.isDigit(c)) {
				name.append("N_");
				name.appendCodePoint(c);
			}
			else if (Character.isSpaceChar(c) || c == 45 || c == 95) {
				name.append("_");
			}
			else if (Character.isLetterOrDigit(c)) {
				name.appendCodePoint(c);
			}
			else {
				name.append(codePointToIdentifier(c));
			}
		}
		return name.toString();
	}

	/**
	 * The Unicode name, for example "DOLLAR SIGN", is lower-cased and joined with underscores as
	 * "dollar_sign", then becomes "DollarSign".
	 */
	public static String codePointToIdentifier(final int cp) {
		final String name = Character.getName(cp);
		return toCamelCase(name.toLowerCase().replace(" ", "_").replace("-", "_"), true);
	}

}
