/*
 * Checks how TestDb.parse turns KIF text into the model. Labelled axioms such as documentation,
 * termFormat, comment, domain, range and schema become their own classes, while formulas become
 * NonAtomic and Atomic trees of arguments, terms and typed symbols. The last test loads keyword
 * files straight into LinkedKbProperties.
 */
package com.ralviza.parser;

import static com.ralviza.TestDb.parse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ralviza.TestDb;
import com.ralviza.model.Argument;
import com.ralviza.model.Atomic;
import com.ralviza.model.AxiomFormula;
import com.ralviza.model.Documentation;
import com.ralviza.model.LabelType;
import com.ralviza.model.NonAtomic;
import com.ralviza.model.Schema;
import com.ralviza.model.SymbolSubType;
import com.ralviza.model.Term;
import com.ralviza.model.TypeInfo;
import com.ralviza.model.VariableS;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class ParseAxiomTest {

	/**
	 * Unwraps the formula of an axiom that parses as AxiomFormula; a labelled axiom passed here
	 * would fail the cast.
	 */
	private static Object formula(String text) throws Exception {
		return ((AxiomFormula) parse(text)).getFormula();
	}

	/**
	 * Names of the variables a quantifier binds, in written order.
	 */
	private static List<String> variables(NonAtomic f) {
		return f.getLvariableS().stream().map(VariableS::getName).collect(Collectors.toList());
	}

	@Test
	public void parsesAnAxiomIntoTheModel() throws Exception {
		Documentation doc = (Documentation) parse("(documentation Dog EnglishLanguage \"A dog.\")");
		assertEquals(LabelType.DOCUMENTATION, doc.getLabel().getType());
		assertEquals("Dog", doc.getTerm().getTermName());
		assertEquals("EnglishLanguage", doc.getLanguage());
		// The description keeps its surrounding quotes.
		assertEquals("\"A dog.\"", doc.getDescription());
	}

	@Test
	public void documentationWithoutLanguageTermFormatAndComment() throws Exception {
		Documentation plain = (Documentation) parse("(documentation Dog \"A dog.\")");
		// Without a language the field stays null, and the term is still the first argument.
		assertNull(plain.getLanguage());
		assertEquals("Dog", plain.getTerm().getTermName());
		// termFormat gives the language first and the term second, the reverse of documentation.
		Documentation format = (Documentation) parse("(termFormat EnglishLanguage Dog \"dog\")");
		assertEquals(LabelType.TERMFORMAT, format.getLabel().getType());
		assertEquals("EnglishLanguage", format.getLanguage());
		assertEquals("Dog", format.getTerm().getTermName());
		Documentation comment = (Documentation) parse("(comment Dog \"A note.\")");
		assertEquals(LabelType.COMMENT, comment.getLabel().getType());
		// A comment keeps no term, yet Format still gives back the whole text.
		assertNull(comment.getTerm());
		assertEquals("(comment Dog \"A note.\")", comment.Format());
	}

	@Test
	public void domainTakesThreeTermsAndRangeTwo() throws Exception {
		TypeInfo domain = (TypeInfo) parse("(domain bites 2 Animal)");
		assertEquals(LabelType.TYPEINFO, domain.getLabel().getType());
		// domain keeps all three arguments, the number included, while range keeps two and leaves
		// term3 null.
		assertEquals("(domain bites 2 Animal)", domain.Format());
		TypeInfo range = (TypeInfo) parse("(range MotherFn Animal)");
		assertEquals("Animal", range.getTerm2().getTermName());
		assertNull(range.getTerm3());
	}

	@Test
	public void schemaWhoseBodyRepeatsItsTerms() throws Exception {
		// The schema body is parsed as a formula of its own and not marked as an axiom, though it
		// repeats Dog.
		Schema sch = (Schema) parse("(schema Dog Animal Cat ?X (instance ?X Dog))");
		assertEquals("Cat", sch.getTerm3().getTermName());
		assertEquals("?X", sch.getTerm4().getTermName());
		assertEquals("(instance ?X Dog)", sch.getForm().Format());
		assertFalse(sch.getForm().getIsAxiom());
	}

	@Test
	public void connectivesQuantifiersAndRowConnectives() throws Exception {
		String[][] connectives = { { "(<=> (p ?X) (q ?X))", "BICONDITIONAL" }, { "(=> (p ?X) (q ?X))", "IMPLICATION" },
				{ "(or (p ?X) (q ?X))", "DISJUNCTION" }, { "(and (p ?X) (q ?X))", "CONJUNCTION" }, { "(not (p ?X))", "NEGATION" } };
		for (String[] c : connectives) {
			NonAtomic f = (NonAtomic) formula(c[0]);
			assertEquals(c[0], SymbolSubType.valueOf(c[1]), f.getConectiveS().getType());
			// Each connective is checked for its type and its argument count: not takes one
			// argument, the others two.
			assertEquals(c[0], c[0].startsWith("(not") ? 1 : 2, f.getLargs().size());
		}
		NonAtomic all = (NonAtomic) formula("(forall (?X ?Y) (p ?X ?Y))");
		assertEquals(SymbolSubType.UNIVERSAL, all.getCuantifierS().getType());
		assertEquals(List.of("?X", "?Y"), variables(all));
		NonAtomic some = (NonAtomic) formula("(exists (?X) (p ?X))");
		assertEquals(SymbolSubType.EXISTENTIAL, some.getCuantifierS().getType());
		// exists keeps its body as its first argument.
		assertEquals("(p ?X)", some.getLargs().get(0).getForm().Format());
		// Row connectives @or and @and are typed through the quantifier field, with
		// comma-separated variables; Format may spread the text over lines, so whitespace is
		// collapsed before comparing.
		NonAtomic row = (NonAtomic) formula("(@or (?X,?Y) (p ?X) (q ?Y))");
		assertEquals(SymbolSubType.ROWDISJUNCTION, row.getCuantifierS().getType());
		assertEquals("(@or (?X,?Y) (p ?X) (q ?Y))", row.Format().replaceAll("\\s+", " "));
		assertEquals(SymbolSubType.ROWCONJUNCTION, ((NonAtomic) formula("(@and (?X) (p ?X))")).getCuantifierS().getType());
	}

	@Test
	public void symbolSubtypes() throws Exception {
		// One atom holds an argument for each symbol type, and the expected list follows argument
		// order one to one.
		Atomic at = (Atomic) formula("(p 12 $classA HeightFn equal True $holds3 $other Dog)");
		List<SymbolSubType> types = at.getLargs().stream().map(a -> a.getTerm().getFuncRelSymbol().getType()).collect(Collectors.toList());
		assertEquals(List.of(SymbolSubType.CONSTANTSTANDAR, SymbolSubType.CONSTANTDISTINGUISED, SymbolSubType.NONCONSTANT,
				SymbolSubType.EQUALITY, SymbolSubType.LOGIC, SymbolSubType.SPECIAL, SymbolSubType.DISTINGUISED, SymbolSubType.STANDARD), types);
	}

	@Test
	public void rowAndNestedTerms() throws Exception {
		// @(a,b) is a row term holding a and b, (1 (2 3)) nests terms two levels deep, and the
		// function term comes back as a form.
		Atomic at = (Atomic) formula("(p @(a,b) (1 (2 3)) (MotherFn ?X))");
		List<Argument> args = at.getLargs();
		Term row = args.get(0).getTerm();
		assertEquals(SymbolSubType.ROW, row.getFuncRelSymbol().getType());
		assertEquals(List.of("a", "b"), row.getTerms().stream().map(Term::getTermName).collect(Collectors.toList()));
		Term nested = args.get(1).getTerm();
		assertEquals("3", nested.getTerms().get(0).getTerms().get(0).getTermName());
		// A nested term formats with a leading space.
		assertEquals(" (1 (2 3))", nested.Format());
		assertEquals("(MotherFn ?X)", args.get(2).getForm().Format());
	}

	@Test
	public void keywordLineSplitsAtItsFirstEquals() throws Exception {
		LinkedKbProperties keywords = new LinkedKbProperties();
		// An extra properties file with a comment line sits beside the shipped keywords and is
		// loaded with them from the folder.
		Files.writeString(TestDb.keywords(918).resolve("more.properties"), "# a comment line\nsub=subclass\n");
		keywords.LoadFromProperties(TestDb.PATH + 918);
		// Values such as => and <=> contain = themselves, so each line must split only at its
		// first =.
		assertEquals("=>", keywords.getValueByKey("implication"));
		assertEquals("<=>", keywords.getValueByKey("biconditional"));
	}
}
