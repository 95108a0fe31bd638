package com.adobe.icc.services.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.BatchOperation;
import com.adobe.icc.dbforms.obj.Downloadable;
import com.adobe.icc.dbforms.obj.Query;

import java.util.List;

/**
 * The interface is deprecated, but its methods carry no annotation of their own. A batch report is
 * fetched separately by id through getReportForBatchOperation.
 */
@Deprecated
public interface BatchOperationService {

	/**
	 * 
	 * @param id
	 * @throws ICCException
	 */
	public BatchOperation getBatchOperationById(String id)  throws ICCException;

	/**
	 * 
	 * @param query
	 * @throws ICCException
	 */
	public List<BatchOperation> getAllBatchOperations(Query query)  throws ICCException;

	/**
	 * 
	 * @param batchOperation
	 * @throws ICCException
	 */
	public BatchOperation invokeBatchOperation (BatchOperation batchOperation)  throws ICCException;
	
	/**
	 * 
	 * @param id
	 * @throws ICCException
	 */
	public Downloadable getReportForBatchOperation(String id)  throws ICCException;
	
	/**
	 * Update an existing Batch Operation
	 * 
	 * @param operation
	 * @throws ICCException
	 */
	public BatchOperation updateBatchOperation(BatchOperation operation) throws ICCException;
}
