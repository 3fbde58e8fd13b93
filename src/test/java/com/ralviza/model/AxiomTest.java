/*
 * Checks Axiom and its helpers, on axioms parsed by TestDb.parse for version 900 or built by hand:
 * text and HTML rendering, type names, id numbering, term grades, close matches, axiom order and
 * WordNet part-of-speech names.
 */
package com.ralviza.model;

import static com.ralviza.TestDb.parse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class AxiomTest {

	@Test
	public void showsAnAxiomAsTextHtmlAndType() throws Exception {
		Axiom ax = parse("(=> (instance ?X Dog) (barks ?X))");
		// The text form puts each argument of a formula on a new line, indented by two tabs.
		assertEquals("(=>\n\t\t(instance ?X Dog)\n\t\t(barks ?X))", ax.FormatAxiomText());
		// The HTML form wraps each symbol in a link that calls ajaxSearch with the symbol and the
		// version id.
		assertTrue(ax.FormatAxiom().contains("(<a href=\"\" onclick=\"ajaxSearch('instance','900');return false;\">instance</a> ?X "
				+ "<a href=\"\" onclick=\"ajaxSearch('Dog','900');return false;\">Dog</a>)"));
		assertEquals("Non Atomic Formula with IMPLICATION symbol", ax.getTypeAxiom());
		Axiom doc = parse("(documentation Dog \"A <big> dog.\")");
		// Quotes and angle brackets in the documentation text are escaped as HTML entities.
		assertTrue(doc.FormatAxiom().contains("ajaxSearch('Dog','900');return false;\">Dog</a> &quot;A &lt;big&gt; dog.&quot;)"));
		assertEquals("DOCUMENTATION", doc.getTypeAxiom());
		assertEquals("Atomic Formula with STANDARD symbol", parse("(subclass Dog Animal)").getTypeAxiom());
		assertTrue(parse("(< 1 2)").FormatAxiom().startsWith("(<a href=\"\" onclick=\"ajaxSearch('\\u003c','900');return false;\">&lt;</a> "));
		// A variable in head position gives an INDIVIDUAL symbol.
		assertEquals("Atomic Formula with INDIVIDUAL symbol", parse("(?REL Dog Cat)").getTypeAxiom());
	}

	@Test
	public void addAxiomNumbersAfterTheLastId() {
		LinkedSetAxioms set = new LinkedSetAxioms();
		Axiom first = new Schema("1", "a.kif", 1);
		Axiom kept = new Schema("1", "a.kif", 1);
		Axiom next = new Schema("1", "a.kif", 1);
		// addAxiom numbers after the largest id in the set: first gets 1, kept is added with id 7
		// by plain add, and so next gets 8.
		set.addAxiom(first);
		kept.setId(7);
		set.add(kept);
		set.addAxiom(next);
		assertEquals(1, (int) first.getId());
		assertEquals(8, (int) next.getId());
	}

	@Test
	public void termKeepsTheFirstGradeFound() throws Exception {
		AxiomFormula ax = (AxiomFormula) parse("(or (and (p Cat)) (q Cat))");
		ax.setId(1);
		LinkedHashMap<String, Integer> grades = new LinkedHashMap<String, Integer>();
		for (TermAffinity ta : ax.setTermAffinity(new LinkedTermAffinity()).getTermAffinity()) {
			grades.put(ta.getVocable(), ta.getGrade());
		}
		// Cat is met at grade 3 inside the and and again under q, yet keeps 3, the first grade
		// found; p sits one level deeper than q.
		assertEquals("{p=3, Cat=3, q=2}", grades.toString());
	}

	@Test
	public void possibleMatchesContainTheTermOrEqualItIgnoringCase() {
		LinkedTermAffinity lta = new LinkedTermAffinity();
		for (String vocable : new String[] { "Car", "car", "Cars", "scar", "Cars" }) {
			lta.addTermAffinity(new TermAffinity(1, 1, vocable, 1));
		}
		// Car itself is left out, car matches by case-insensitive equality, Cars contains Car and
		// appears once despite being added twice, and scar is left out, so containment is
		// case-sensitive.
		assertEquals(List.of("car", "Cars"), lta.PossibleTermMatches("Car"));
	}

	@Test
	public void axiomOrderMatchesBothIds() {
		LinkedListAxOrder order = new LinkedListAxOrder();
		int[][] pairs = { { 1, 10 }, { 2, 10 }, { 1, 11 }, { 2, 10 } };
		for (int[] p : pairs) {
			order.addAxOrder(new AxOrder(p[0], p[1]));
		}
		// indexOfObject matches both axiom id and file id, so 1/11 is found at index 2 and not
		// confused with 1/10.
		assertEquals(2, (int) order.indexOfObject(new AxOrder(1, 11)));
		assertNull(order.indexOfObject(new AxOrder(3, 10)));
		// Both entries of the pair 2/10 go, leaving 1/10 and 1/11 in order.
		order.deleteAxById(2, 10);
		assertEquals(List.of("1/10", "1/11"), order.getListAxOrder().stream().map(a -> a.getIdAx() + "/" + a.getKbidfile()).collect(Collectors.toList()));
	}

	@Test
	public void wordNetPartOfSpeechNames() {
		WNTypes types = new WNTypes();
		// s comes back as S.
		assertEquals("NOUN VERB ADJECTIVE ADVERB S", String.join(" ", types.WNType("n"), types.WNType("v"), types.WNType("a"), types.WNType("r"), types.WNType("s")));
	}
}
