/*
 * Persisted record of one batch run: its name as the path, when and by whom it was triggered, its
 * outcome status, how long it took, and a child file holding the report. The Node annotation files
 * these records under a batchOperations folder. Nothing here computes or checks values, so callers
 * set every field themselves.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.File;

import java.io.Serializable;
import java.util.Date;

@com.adobe.livecycle.content.model.annotation.Node(folder = "batchOperations", splitOn = "_default")
public class BatchOperation implements Serializable {

	private static final long serialVersionUID = 8627643404458544180L;

	static public final String BATCH_OPERATION_CLASS = BatchOperation.class.getName();

	/**
	 * Selects the record's own properties plus everything at every level under the operationReport
	 * child.
	 */
	static public final String ASSOCIATION_CUTPOINT = "/" + BATCH_OPERATION_CLASS + "/*" + "|" + "/"
			+ BATCH_OPERATION_CLASS + "/operationReport//*";

	static public final String HIERARCHY_CUTPOINT = "/" + BATCH_OPERATION_CLASS + "//*";

	static public final String FIRST_LEVEL_CUTPOINT = "/" + BATCH_OPERATION_CLASS + "/*";

	@com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false)
	private String id;

	@com.adobe.livecycle.content.model.annotation.Field(path = true)
	private String batchOperationName;

	private Date triggeredAt;

	private String triggeredBy;

	private BatchOperationStatus status;

	private long timeTakenInMillisecs;

	@com.adobe.livecycle.content.model.annotation.Association(refType = "com.adobe.livecycle.content.File", type = "child")
	private File operationReport;

	/**
	 * The field is both Java-transient and short-lived, so Java serialization skips it and a
	 * deserialized copy always has it null.
	 */
	@com.adobe.livecycle.content.model.annotation.Field(shortlived = true)
	private transient String exceptionCode;

	/**
	 * This is a Boolean object, so it can be null as well as true or false, and callers that unbox
	 * it must handle null.
	 */
	private Boolean isReportPresent;

	public enum BatchOperationStatus {
		SUCCESS, FAIL, INPROCESS;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBatchOperationName() {
		return batchOperationName;
	}

	public void setBatchOperationName(String batchOperationName) {
		this.batchOperationName = batchOperationName;
	}

	public Date getTriggeredAt() {
		return triggeredAt;
	}

	public void setTriggeredAt(Date triggeredAt) {
		this.triggeredAt = triggeredAt;
	}

	public String getTriggeredBy() {
		return triggeredBy;
	}

	public void setTriggeredBy(String triggeredBy) {
		this.triggeredBy = triggeredBy;
	}

	public BatchOperationStatus getStatus() {
		return status;
	}

	public void setStatus(BatchOperationStatus status) {
		this.status = status;
	}

	public long getTimeTakenInMillisecs() {
		return timeTakenInMillisecs;
	}

	public void setTimeTakenInMillisecs(long timeTakenInMillisecs) {
		this.timeTakenInMillisecs = timeTakenInMillisecs;
	}

	public File getOperationReport() {
		return operationReport;
	}

	public void setOperationReport(File operationReport) {
		this.operationReport = operationReport;
	}

	public String getExceptionCode() {
		return exceptionCode;
	}

	public void setExceptionCode(String exceptionCode) {
		this.exceptionCode = exceptionCode;
	}

	public Boolean getIsReportPresent() {
		return isReportPresent;
	}

	public void setIsReportPresent(Boolean isReportPresent) {
		this.isReportPresent = isReportPresent;
	}

}
