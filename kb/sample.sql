-- Registers the sample version 1 and its file, and maps the SUMO term Dog to a WordNet synset.
REPLACE INTO kbnames (id, name, description, underdevelopment) VALUES (1, 'Sample', 'Sample version with dogs and cats', 0);
REPLACE INTO kbfiles (id, name, description, numDowns, kbversion) VALUES (1, 'Sample.kif', 'Dogs, cats and their mothers', 0, 1);
DELETE FROM wei_ili_to_sumo WHERE iliOffset = 'ili-30-02084071-n';
DELETE FROM `wei_eng-30_to_ili` WHERE `offset` = '02084071';
DELETE FROM `wei_eng-30_synset` WHERE `offset` = '02084071';
DELETE FROM `wei_eng-30_variant` WHERE `offset` = '02084071';
INSERT INTO wei_ili_to_sumo (iliOffset, SUMO, modif) VALUES ('ili-30-02084071-n', 'Dog', '=');
INSERT INTO `wei_eng-30_to_ili` (`offset`, pos, iliOffset) VALUES ('02084071', 'n', 'ili-30-02084071-n');
INSERT INTO `wei_eng-30_synset` (`offset`, pos, gloss) VALUES ('02084071', 'n', 'a tame canine kept by people');
INSERT INTO `wei_eng-30_variant` (`offset`, word, sense, pos) VALUES ('02084071', 'dog', '1', 'n'), ('02084071', 'domestic_dog', '1', 'n');
