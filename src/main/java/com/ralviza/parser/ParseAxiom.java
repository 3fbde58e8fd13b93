/*
 * Parses one parenthesized knowledge-base line into a model Axiom. Init reads the head keyword
 * after the first "(" and sends the line to a documentation, type-information, schema or formula
 * parser, depending on which configured list holds that keyword. Formulas are built recursively:
 * parseFormula picks a connective, quantifier or atomic builder, and each builder records its
 * formula in auxListF and hands its arguments to parseAtomicArgument. That method splits the
 * arguments on whitespace, collects balanced sub-formulas for another parseFormula call and passes
 * term tokens to parseArityNTerm. The stack lForm attaches each new formula to the enclosing one,
 * lterms and acterm track function terms that span several tokens, and the kb identifiers given to
 * the constructor are copied into every model object created.
 */
package com.ralviza.parser;

import com.ralviza.model.Argument;
import com.ralviza.model.Atomic;
import com.ralviza.model.Axiom;
import com.ralviza.model.AxiomFormula;
import com.ralviza.model.ConectiveS;
import com.ralviza.model.CuantifierS;
import com.ralviza.model.Documentation;
import com.ralviza.model.Formula;
import com.ralviza.model.FuncRelS;
import com.ralviza.model.Label;
import com.ralviza.model.LabelType;
import com.ralviza.model.NonAtomic;
import com.ralviza.model.Schema;
import com.ralviza.model.SymbolSubType;
import com.ralviza.model.Term;
import com.ralviza.model.TypeInfo;
import com.ralviza.model.VariableS;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

public class ParseAxiom {

	private String lineaxiom;
	/**
	 * Stack of formulas still receiving arguments; the outermost formula stays at index 0 after
	 * parsing, where parseSchema reads it.
	 */
	private LinkedList<Formula> lForm = new LinkedList<Formula>();
	/**
	 * Maps keys such as "forall", "not" or "$class" to the keyword text matched in the line.
	 */
	private LinkedKbProperties lproperties;
	private String tokenDelimitC = ",";
	/**
	 * Separates quantifier variables; also the separator after the head token.
	 */
	private String tokenDelimitS = " ";
	/**
	 * Splits argument lists and type/schema operands on any whitespace.
	 */
	private String tokenDelimitW = " \t\n\r\f";
	private String tokenCloseChar = ")";
	private String tokenOpenChar = "(";

	/**
	 * Head keywords that select parseDocumentation, parseType or parseSchema; matched
	 * case-sensitively, unlike the ignore-case keyword tests elsewhere.
	 */
	private List<String> DocList;
	private List<String> TypeList;
	/**
	 * These three identifiers are passed into every Documentation, TypeInfo, Schema, Atomic and
	 * NonAtomic built here.
	 */
	private String kbId;
	private String kbfileName;
	private Integer kbfileId;
	private List<String> SchemaOpList;

	/**
	 * Function terms opened by a "(" token and not yet closed; acterm is the innermost one,
	 * receiving arguments.
	 */
	LinkedList<Term> lterms = new LinkedList<Term>();
	Term acterm = null;
	/**
	 * Every formula built, in creation order; nothing clears it or lForm, so each instance parses
	 * one line.
	 */
	LinkedList<Formula> auxListF = new LinkedList<Formula>();

	public ParseAxiom(String lineAxiom, String dirKbId, String fileName, Integer kbfileId, List<String> docList,
			List<String> typeList, List<String> schemaOpList, LinkedKbProperties strProp) {
		kbId = dirKbId;
		kbfileName = fileName;
		this.kbfileId = kbfileId;
		setLineaxiom(lineAxiom);
		lproperties = strProp;
		DocList = docList;
		TypeList = typeList;
		SchemaOpList = schemaOpList;

	}

	private String getLineaxiom() {
		return lineaxiom;
	}

	private void setLineaxiom(String lineaxiom) {
		this.lineaxiom = lineaxiom;
	}

	public Axiom Init() {
		String line = getLineaxiom();
		// The head is read from a whitespace-normalized copy, so a tab or line break after it also
		// ends it.
		String firstToken = getfirstToken(Whitenizar(line));
		Axiom ax = null;
		if (isDocumentation(firstToken)) {
			// Documentation keeps the unnormalized line, so line breaks inside the quoted text
			// survive.
			String tailaxiom = gettailAxiom(line);
			ax = parseDocumentation(firstToken, tailaxiom);
		} else if (isType(firstToken)) {
			line = Whitenizar(line);
			String tailaxiom = gettailAxiom(line);
			ax = parseType(firstToken, tailaxiom);
		} else if (isSchema(firstToken)) {
			line = Whitenizar(line);
			String tailaxiom = gettailAxiom(line);
			ax = parseSchema(firstToken, tailaxiom);
		} else {
			line = Whitenizar(line);
			String tailaxiom = gettailAxiom(line);
			// Only this top-level call passes true; nested formulas are built with false, so the
			// loop below selects the root formula.
			parseFormula(firstToken, tailaxiom, true);
			Iterator<Formula> i = auxListF.iterator();
			while (i.hasNext()) {
				Formula f = i.next();
				if (f.getIsAxiom()) {
					AxiomFormula axf = f.getAxiomForm();
					ax = axf;
				}
			}
		}
		// Null when the head is a documentation keyword matching none of "comment", "docu" or
		// "termf".
		return ax;
	}

	private Axiom parseDocumentation(String firstToken, String tailaxiom) {
		Documentation doc = null;
		Label doclbl = new Label(firstToken);
		if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("comment"))) {
			doclbl.setType(LabelType.COMMENT);
			// For a comment, the whole tail is kept as the text.
			doc = new Documentation(doclbl, tailaxiom, kbId, kbfileName, kbfileId);
		} else {
			// the quoted description follows the term and language
			String[] str = cutStringByFirstQuotes(tailaxiom);
			// For tail `Dog EnglishLanguage "a canine"`, str[0] is `Dog EnglishLanguage ` and
			// str[1] is `"a canine"` with its quotes.
			String strIni = str[0];
			String strDescrp = str[1];
			String[] strW = cutStringByWhites(strIni);
			if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("docu"))) {
				doclbl.setType(LabelType.DOCUMENTATION); // language is optional
				String termS = strW[0];
				String language = null;
				if (strW.length > 1) {
					language = strW[1];
				}
				Term term = parseArityZTerm(termS);
				doc = new Documentation(doclbl, term, language, strDescrp, kbId, kbfileName, kbfileId);
			} else if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("termf"))) {
				doclbl.setType(LabelType.TERMFORMAT);
				// termFormat puts the language before the term; both words are required, or
				// strW[1] is out of range.
				String language = strW[0];
				String termS = strW[1];
				Term term = parseArityZTerm(termS);
				doc = new Documentation(doclbl, term, language, strDescrp, kbId, kbfileName, kbfileId);
			}
		}
		return doc;
	}

	private Axiom parseType(String firstToken, String tailaxiom) {
		Label doclbl = new Label(firstToken);
		TypeInfo ty = new TypeInfo(kbId, kbfileName, kbfileId);
		doclbl.setType(LabelType.TYPEINFO);
		ty.setLabel(doclbl);
		StringTokenizer Ltokens = new StringTokenizer(tailaxiom, tokenDelimitW, false);
		// For "(domain parent 1 Organism)" the three terms are parent, 1 and Organism; the tokens
		// must exist or nextToken throws NoSuchElementException.
		if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("domain"))
				|| firstToken.equalsIgnoreCase(lproperties.getValueByKey("domainsubclass"))) {
			ty.setTerm1(parseArityZTerm(Ltokens.nextToken().trim()));
			ty.setTerm2(parseArityZTerm(Ltokens.nextToken().trim()));
			ty.setTerm3(parseArityZTerm(Ltokens.nextToken().trim()));
		} else if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("range"))
				|| firstToken.equalsIgnoreCase(lproperties.getValueByKey("rangesubclass"))) {
			ty.setTerm1(parseArityZTerm(Ltokens.nextToken().trim()));
			ty.setTerm2(parseArityZTerm(Ltokens.nextToken().trim()));
		}
		return ty;
	}

	private Axiom parseSchema(String firstToken, String tailaxiom) {
		Schema sch = new Schema(kbId, kbfileName, kbfileId);
		sch.setSpecialSymbolName(firstToken);
		StringTokenizer Ltokens = new StringTokenizer(tailaxiom, tokenDelimitW, false);
		sch.setTerm1(parseArityZTerm(Ltokens.nextToken().trim()));
		sch.setTerm2(parseArityZTerm(Ltokens.nextToken().trim()));
		sch.setTerm3(parseArityZTerm(Ltokens.nextToken().trim()));
		sch.setTerm4(parseArityZTerm(Ltokens.nextToken().trim()));
		// The fifth token is the head of the schema body with its "(" stripped. The body tail
		// starts at the sixth token, searched from the body's opening "(", and runs to the last
		// ")", which closes the body.
		String fstToken = Ltokens.nextToken().trim();
		// For tail "a b c d (=> (p ?x) (q ?x))": fstToken is "=>", the search for "(p" starts at
		// the first "(", and tailAx becomes "(p ?x) (q ?x)".
		fstToken = fstToken.replace(tokenOpenChar, "");
		Integer startTailAx = tailaxiom.indexOf(Ltokens.nextToken().trim(), tailaxiom.indexOf(tokenOpenChar));
		String tailAx = tailaxiom.substring(startTailAx, tailaxiom.lastIndexOf(")"));
		parseFormula(fstToken, tailAx, false); // the schema body is parsed as a non-axiom formula
		// lForm keeps the root formula at its head because parseAtomicArgument never pops the last
		// remaining entry.
		sch.setForm(lForm.getFirst());
		return sch;
	}

	private void parseFormula(String firstToken, String tailaxiom, Boolean isAxiom) {
		// Each keyword is looked up in lproperties and compared ignoring case; any head that
		// matches none is treated as a predicate or function of an atomic formula.
		if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("biconditional"))
				|| firstToken.equalsIgnoreCase(lproperties.getValueByKey("implication"))
				|| firstToken.equalsIgnoreCase(lproperties.getValueByKey("or"))
				|| firstToken.equalsIgnoreCase(lproperties.getValueByKey("and"))) {
			parseNonAtomicConcesive(firstToken, tailaxiom, isAxiom);
		} else if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("forall"))
				|| firstToken.equalsIgnoreCase(lproperties.getValueByKey("forall*"))
				|| firstToken.equalsIgnoreCase(lproperties.getValueByKey("exists"))
				|| firstToken.equalsIgnoreCase(lproperties.getValueByKey("exists*"))) {
			parseNonAtomicCuantifier(firstToken, tailaxiom, isAxiom);
		} else if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("not"))
				|| firstToken.equalsIgnoreCase(lproperties.getValueByKey("@or"))
				|| firstToken.equalsIgnoreCase(lproperties.getValueByKey("@and"))) {
			parseNonAtomicConcesive(firstToken, tailaxiom, isAxiom);
		} else {
			parseAtomic(firstToken, tailaxiom, isAxiom);
		}
	}

	private void parseAtomic(String firstToken, String tailaxiom, Boolean isAxiom) {
		Atomic atomf = new Atomic(isAxiom, kbId, kbfileName, kbfileId);
		auxListF.add(atomf);
		// A variable head is always typed INDIVIDUAL here, whatever its prefix, unlike parseVar.
		if (isVar(firstToken)) {
			atomf.setVariableS(new VariableS(firstToken, SymbolSubType.INDIVIDUAL));
		} else {
			FuncRelS fr = parseFuncRelS(firstToken);
			atomf.setFuncrelS(fr);
		}
		// Registers the formula in lForm first, so its sub-formulas attach to it.
		parseAtomicArgument(atomf, tailaxiom);
	}

	private void parseNonAtomicConcesive(String firstToken, String tailaxiom, Boolean isAxiom) {
		NonAtomic newF = new NonAtomic(isAxiom, kbId, kbfileName, kbfileId);
		auxListF.add(newF);

		if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("biconditional"))) {
			newF.setConectiveS(new ConectiveS(firstToken, SymbolSubType.BICONDITIONAL));
		} else if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("implication"))) {
			newF.setConectiveS(new ConectiveS(firstToken, SymbolSubType.IMPLICATION));
		} else if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("or"))) {
			newF.setConectiveS(new ConectiveS(firstToken, SymbolSubType.DISJUNCTION));
		} else if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("and"))) {
			newF.setConectiveS(new ConectiveS(firstToken, SymbolSubType.CONJUNCTION));
		} else if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("not"))) {
			newF.setConectiveS(new ConectiveS(firstToken, SymbolSubType.NEGATION));
		} else {
			if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("@or"))) {
				newF.setCuantifierS(new CuantifierS(firstToken, SymbolSubType.ROWDISJUNCTION));
			} else if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("@and"))) {
				newF.setCuantifierS(new CuantifierS(firstToken, SymbolSubType.ROWCONJUNCTION));
			}
			// For "(@r1, @r2) (p @r1)" this gives variables @r1 and @r2 and the remainder " (p
			// @r1)".
			String[] Lvars = getNonAtomicVars(tailaxiom);
			StringTokenizer Strtoken = new StringTokenizer(Lvars[0], this.tokenDelimitC, false);
			while (Strtoken.hasMoreTokens()) {
				String token = Strtoken.nextToken().trim();
				VariableS va = parseVar(token);
				newF.getLvariableS().add(va);
			}
			tailaxiom = Lvars[1];
		}
		parseAtomicArgument(newF, tailaxiom);
	}

	private void parseNonAtomicCuantifier(String firstToken, String tailaxiom, Boolean isAxiom) {
		NonAtomic newF = new NonAtomic(isAxiom, kbId, kbfileName, kbfileId);
		auxListF.add(newF);
		// forall and forall* both give UNIVERSAL, exists and exists* EXISTENTIAL. Keys match
		// ignoring case, as in parseFormula.
		if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("forall"))
				|| firstToken.equalsIgnoreCase(lproperties.getValueByKey("forall*"))) {
			newF.setCuantifierS(new CuantifierS(firstToken, SymbolSubType.UNIVERSAL));
		} else if (firstToken.equalsIgnoreCase(lproperties.getValueByKey("exists"))
				|| firstToken.equalsIgnoreCase(lproperties.getValueByKey("exists*"))) {
			newF.setCuantifierS(new CuantifierS(firstToken, SymbolSubType.EXISTENTIAL));
		}
		String[] Lvars = getNonAtomicVars(tailaxiom); // "(!1 fd) rest"
		// Quantifier variables are space separated: "(?x ?y) (p ?x ?y)" yields ?x and ?y.
		StringTokenizer Strtoken = new StringTokenizer(Lvars[0], this.tokenDelimitS, false);
		while (Strtoken.hasMoreTokens()) {
			String token = Strtoken.nextToken().trim();
			VariableS va = parseVar(token);
			newF.getLvariableS().add(va);
		}
		tailaxiom = Lvars[1];

		parseAtomicArgument(newF, tailaxiom);
	}

	private void parseAtomicArgument(Formula formula, String tailaxiom) {
		// The new formula becomes an argument of the innermost open formula before being pushed,
		// which keeps the nesting order of the source text.
		if (lForm.size() != 0) {
			Formula f = lForm.getLast();
			f.getLargs().add(new Argument(formula));
			lForm.add(formula);
		} else {
			lForm.add(formula);
		}
		StringTokenizer Ltokens = new StringTokenizer(tailaxiom, this.tokenDelimitW, false);
		while (Ltokens.hasMoreTokens()) {
			String form;
			String token = Ltokens.nextToken().trim();
			// A term token goes to parseArityNTerm; anything else opens a sub-formula.
			if (isTerm(token)) {
				parseArityNTerm(token, formula);
			} else {
				form = token;
				// Tokens are joined back with single spaces until parentheses balance; if they
				// never do, nextToken throws NoSuchElementException.
				while (!isBalanced(form)) {
					token = Ltokens.nextToken().trim();
					form += " " + token;
				}
				String ft = getfirstToken(form);
				String ta = gettailAxiom(form);
				// The recursion pushes and later pops the sub-formula, so lForm returns to this
				// formula for the next token.
				parseFormula(ft, ta, false);
			}
		}
		// The root is left in lForm for parseSchema.
		if (lForm.size() > 1) {
			lForm.pollLast();
		}

	}

	private void parseArityNTerm(String token, Formula formula) {
		// A row is one whitespace-free token: "@(a,b)" becomes a ROW term with terms a and b.
		if (token.startsWith("@(")) {
			Term row = new Term();
			row.setFuncRelSymbol(new FuncRelS("@", SymbolSubType.ROW));
			token = token.replace("@(", "");
			token = token.replace(")", "");
			token = token.replace(",", " ");
			StringTokenizer termTokens = new StringTokenizer(token, this.tokenDelimitW, false);
			while (termTokens.hasMoreTokens()) {
				String tokenTe = termTokens.nextToken().trim();
				Term lrow = parseArityZTerm(tokenTe);
				row.getTerms().add(lrow);
			}
			formula.getLargs().add(new Argument(row));
		} else if (token.startsWith("(")) {
			acterm = parseArityZTerm(token.replace("(", ""));
			this.lterms.add(acterm);
		} else if (token.endsWith(")")) {
			Boolean cn = false;
			token = token.replaceFirst("\\)", "");
			// When more ")" remain after the first is removed, all are stripped and cn closes one
			// further level below.
			if (token.endsWith(")")) {
				// (f(* (* 3 3) 3)) el segundo )) token = 3)
				token = token.replace(")", "");
				cn = true;
			}
			Term term = parseArityZTerm(token);
			acterm.getTerms().add(term);
			this.lterms.pollLast();
			if (lterms.size() != 0) {
				Term term_prev = lterms.peekLast();
				term_prev.getTerms().add(acterm);
				acterm = term_prev;
			} else {
				formula.getLargs().add(new Argument(acterm));
			}
			if (cn) {// (f(* (* 3 3) 3)) el segundo )) token = 3)
				this.lterms.pollLast();
				if (lterms.size() != 0) {
					Term term_prev = lterms.peekLast();
					term_prev.getTerms().add(acterm);
					acterm = term_prev;
				} else {
					formula.getLargs().add(new Argument(acterm));
				}
			}
		} else { // !1 or 5
			Term term = parseArityZTerm(token);
			// Outside any open function term, the token is a direct argument of the formula.
			if (lterms.size() == 0) {
				formula.getLargs().add(new Argument(term));
			} else {
				acterm.getTerms().add(term);
			}
		}
	}

	/**
	 * For "(=> (p ?x) (q ?x))" this returns "(p ?x) (q ?x)": the text after the first space, tab or
	 * line break, up to the last ")".
	 */
	private String gettailAxiom(String axiom) {
		// The head keyword and its "(" are skipped by locating the first separator after the
		// opening parenthesis.
		int indexW = axiom.indexOf(tokenOpenChar);
		axiom = axiom.substring(indexW, axiom.length());
		// Searched on the normalized copy, where tabs, newlines and carriage returns are single
		// spaces, so a line break after the head also ends it.
		int indexIni = Whitenizar(axiom).indexOf(tokenDelimitS);
		int indexEnd = axiom.lastIndexOf(tokenCloseChar);
		return axiom.substring(indexIni + 1, indexEnd);
	}

	private String getfirstToken(String axiom) {

		// For "(=> (p ?x) (q ?x))" this returns "=>"; a space must follow the head, otherwise
		// substring is given -1 and throws.
		int indexW = axiom.indexOf(tokenOpenChar);
		axiom = axiom.substring(indexW + 1, axiom.length()); // remove '(' from axiom
		int indexEnd = axiom.indexOf(tokenDelimitS);
		String ft = axiom.substring(0, indexEnd);
		return ft;
	}

	private String[] getNonAtomicVars(String axiom) {
		String[] lvars = new String[2];
		// Uses the first ")" so the variable list cannot contain parentheses; the remainder keeps
		// everything after it.
		int indexOpen = axiom.indexOf(tokenOpenChar);
		int indexClose = axiom.indexOf(tokenCloseChar);
		lvars[0] = axiom.substring(indexOpen + 1, indexClose); // variables
		lvars[1] = axiom.substring(indexClose + 1, axiom.length()); // resto
		return lvars;
	}

	private String Whitenizar(String tailaxiom) {
		// Each of these characters is swapped for one space, keeping string length, which
		// gettailAxiom relies on when it reuses indexes.
		tailaxiom = tailaxiom.replace("\t", " ");
		tailaxiom = tailaxiom.replace("\n", " ");
		tailaxiom = tailaxiom.replace("\r", " ");
		tailaxiom = tailaxiom.replace("\\s+", " ");
		return tailaxiom;
	}

	private Term parseArityZTerm(String token) { // individual terms
		Term term = new Term();
		// The same three prefixes as isVar decide between a variable and a function or relation
		// symbol.
		if (token.startsWith("!") || token.startsWith("@") || token.startsWith("?")) {
			VariableS v = parseVar(token);
			term.setVariableS(v);
		} else {
			FuncRelS fr = this.parseFuncRelS(token);
			term.setFuncRelSymbol(fr);
		}
		return term;
	}

	private FuncRelS parseFuncRelS(String token) {
		FuncRelS fr;
		// The tests run in order, so the first match wins: "ColorFn" is NONCONSTANT, "-3.5" is
		// CONSTANTSTANDAR, a token starting with the "$holds" value is SPECIAL before the generic
		// "$" case.
		if (token.contains(lproperties.getValueByKey("$class")) || token.contains(lproperties.getValueByKey("$object"))) {
			fr = new FuncRelS(token, SymbolSubType.CONSTANTDISTINGUISED);
		} else if (Character.isUpperCase(token.charAt(0)) && token.endsWith("Fn")) {
			// non constants:=UpperCamelCasewithFnSuffix
			fr = new FuncRelS(token, SymbolSubType.NONCONSTANT);
		} else if (isnumber(token)) {
			fr = new FuncRelS(token, SymbolSubType.CONSTANTSTANDAR);
		} else if (token.equalsIgnoreCase(lproperties.getValueByKey("true"))
				|| token.equalsIgnoreCase(lproperties.getValueByKey("false"))) {
			fr = new FuncRelS(token, SymbolSubType.LOGIC);
		} else if (token.equalsIgnoreCase(lproperties.getValueByKey("equal"))) {
			fr = new FuncRelS(token, SymbolSubType.EQUALITY);
		} else if (token.startsWith(lproperties.getValueByKey("$holds"))) {
			fr = new FuncRelS(token, SymbolSubType.SPECIAL);
		} else if (token.startsWith("$")) {
			// other symbols beginning with $ are distinguished
			fr = new FuncRelS(token, SymbolSubType.DISTINGUISED);
		} else {
			fr = new FuncRelS(token, SymbolSubType.STANDARD);
		}
		return fr;
	}

	private VariableS parseVar(String token) {
		VariableS v =null;
		// "!" gives RELATION, "@" ROW, "?" INDIVIDUAL; any other prefix leaves the result null.
		if (token.startsWith("!")) {
			v = new VariableS(token, SymbolSubType.RELATION);
		} else if (token.startsWith("@")) {
			v = new VariableS(token, SymbolSubType.ROW);
		} else if (token.startsWith("?")) {
			v = new VariableS(token, SymbolSubType.INDIVIDUAL);
		} 

		return v;
	}

	private Boolean isVar(String token) {
		if (token.startsWith("!") || token.startsWith("@") || token.startsWith("?")) {
			return true;
		} else {
			return false;
		}
	}

	public String[] cutStringByWhites(String str) {
		// Trimming first avoids an empty leading element; an empty input still yields one empty
		// string.
		return str.trim().split("\\s+");
	}

	public String[] cutStringByFirstQuotes(String str) {
		String[] st = new String[2];
		// The tail must contain a double quote, else indexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException.
		st[0] = str.substring(0, str.indexOf("\""));
		st[1] = str.substring(str.indexOf("\""), str.length());
		return st;
	}

	private boolean isDocumentation(String firstToken) {
		if (DocList.contains(firstToken)) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isType(String firstToken) {
		if (TypeList.contains(firstToken)) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isSchema(String firstToken) {
		if (SchemaOpList.contains(firstToken)) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isnumber(String token) {
		// Accepts optionally signed integers and decimals such as "+7" or "-3.5".
		if (token.matches("((-|\\+)?[0-9]+(\\.[0-9]+)?)+")) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isTerm(String token) { // 16 or (16 or f( 16 3 ) )
		// A token starting with "(" counts as a term only when, after that "(", it contains the
		// "$class" or "$object" keyword or is a number; otherwise it starts a sub-formula.
		if (!token.startsWith(tokenOpenChar) || isFunctionTerm(token)) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isFunctionTerm(String token) {
		int indexOpenP = token.indexOf(tokenOpenChar);
		// For "(16" the checked remainder is "16", which isnumber accepts.
		token = token.substring(indexOpenP + 1, token.length());
		if (token.contains(lproperties.getValueByKey("$class")) || token.contains(lproperties.getValueByKey("$object"))
				|| isnumber(token)) {
			return true;
		}
		return false;
	}

	private boolean isBalanced(String chain) {
		Stack<String> pila = new Stack<String>();
		for (int i = 0; i < chain.length(); i++) {
			if (chain.charAt(i) == '(')
				pila.push("(");

			else if (chain.charAt(i) == ')') {
				// A ")" with nothing open stops the scan and leaves a marker, so "a)" is
				// unbalanced.
				if (pila.empty()) {
					pila.push(")");
					break;
				}
				pila.pop();
			}
		}
		// "(p (f" leaves two open entries and is unbalanced; "(p (f a))" empties the stack and is
		// balanced.
		if (pila.empty())
			return true;
		else
			return false;
	}
}
