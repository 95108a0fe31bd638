/*
 * Declares a deprecated service for letter instances. It saves a submitted letter with its PDF,
 * XML and XDP bytes and a data string, saves a draft, and reads, deletes, checks and queries
 * instances by name.
 */
package com.adobe.icc.services.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.dbforms.obj.LetterInstanceVO;
import com.adobe.icc.dbforms.obj.Query;

import java.util.List;

@Deprecated
public interface LetterInstanceService {
@Deprecated
	public LetterInstanceVO saveSubmittedLetter(Letter letterConfig, byte[] dataPdf,
			byte[] dataXML, byte[] dataXDP, String data) throws ICCException;
/**
 * Overload that adds attachment bytes and an attachment name after the five arguments of the
 * shorter version.
 */
@Deprecated
	public LetterInstanceVO saveSubmittedLetter(Letter letterConfig, byte[] dataPdf,
			byte[] dataXML, byte[] dataXDP, String data, byte[] attachDoc, String attachName) throws ICCException;
/**
 * Takes the letter, the draft as bytes and a draft name.
 */
@Deprecated
	public LetterInstanceVO saveAsDraft(Letter letterConfig, byte[] draftBinary, String draftName) throws ICCException;
	
@Deprecated
	public LetterInstanceVO getLetterInstance(String name)throws ICCException;
@Deprecated
	public LetterInstanceVO readLetterInstance(String name)throws ICCException;
@Deprecated
	public void deleteLetterInstance(String name)throws ICCException;
	
@Deprecated
	public Boolean letterInstanceExists(String name) throws ICCException;
@Deprecated
	public List<LetterInstanceVO> getAllLetterInstances(Query query) throws ICCException;
}
