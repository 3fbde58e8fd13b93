package com.ralviza.example;

import com.ralviza.dao.Serialize;
import com.ralviza.dao.WNDao;
import com.ralviza.model.Axiom;
import com.ralviza.model.LinkedTermAffinity;
import com.ralviza.model.ListTreeTerm;
import com.ralviza.model.WNSynset;
import com.ralviza.model.WNTypes;
import com.ralviza.model.WNVariant;
import com.ralviza.parser.GenerateJson;
import com.ralviza.parser.ParseKbFiles;

import java.util.Map;

/**
 * Does the web front end's part on a version id and a term: loads the version from its folder,
 * writes and prints its taxonomy, searches the term and looks it up in WordNet.
 */
public class Example {

	/**
	 * @param args the version id and the term to search
	 */
	public static void main(String[] args) throws Exception {
		String kbid = args[0];
		String term = args[1];
		if (!new ParseKbFiles(kbid).ParseKbDirectoryFiles()) {
			return;
		}
		ListTreeTerm tree = ListTreeTerm.getListTreeTerm();
		new GenerateJson().KifToJson(kbid);
		System.out.println("Taxonomy:");
		tree.ListTermChildren();

		LinkedTermAffinity affinity = Serialize.DesSerializeSetTermsAffinity(kbid);
		System.out.println("Axioms of " + term + ":");
		for (Map.Entry<Axiom, Integer> found : affinity.AxiomTermSearch(term).entrySet()) {
			Axiom ax = found.getKey();
			System.out.println("grade " + found.getValue() + ", " + ax.getTypeAxiom() + ":");
			System.out.println(ax.FormatAxiomText());
		}
		System.out.println("Close matches: " + affinity.PossibleTermMatches(term));

		WNTypes types = new WNTypes();
		for (WNSynset synset : WNDao.getWNSynsetsBySUMOTerm(term)) {
			System.out.print("WordNet " + synset.getOffset() + " " + types.WNType(synset.getPos()) + ": " + synset.getGloss() + " -");
			for (WNVariant variant : synset.getListVariant()) {
				System.out.print(" " + variant.getWord());
			}
			System.out.println();
		}
	}
}
