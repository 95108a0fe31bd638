package com.adobe.dct.transfer;

import com.adobe.livecycle.content.model.annotation.Association;
import com.adobe.livecycle.content.model.annotation.Field;

import java.io.Serializable;

/**
 * Serializable value object. Only id (the identifier, not optional), name (the path) and
 * readOperation (a child association to OperationInfo) carry content model annotations. Endpoint
 * and destination carry none.
 */
public class RemotingServiceInfo implements Serializable {
    
    /**
     * Fixed so that serialized instances stay compatible across changes to this class.
     */
    private static final long serialVersionUID = -3608145944596195217L;
    
    /**
     * The id of the service
     */
    @Field(id=true,optional=false)
    private String id;
    
    /**
     * The name of service
     */
    @Field(path=true)
    private String name;
    
    /**
     * The endpoint url for the service
     */
    private String endpoint;
    
    /**
     * The destination information of the service
     */
    private String destination;
    
    /**
     * The read operation information for the service
     */
    @Association(type="child", refType="com.adobe.dct.transfer.OperationInfo")
    private OperationInfo readOperation;
    
    /**
     * Returns the id of the service
     * 
     * @return the id
     */
    public String getId() {
        return id;
    }
    
    /**
     * Sets the id of the service
     * 
     * @param id the id to set
     */
    public void setId(String id) {
        // The annotation marks id as required, but this setter accepts null without checking.
        this.id = id;
    }
    
    /**
     * Returns the endpoint for the service
     * 
     * @return the endpoint
     */
    public String getEndpoint() {
        return endpoint;
    }
    
    /**
     * Sets the endpoint for the service
     * 
     * @param endpoint the endpoint to set
     */
    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
    
    /**
     * Returns the destination information of the service
     * 
     * @return the destination
     */
    public String getDestination() {
        return destination;
    }
    
    /**
     * Sets the destination information of the service
     * 
     * @param destination the destination to set
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }
    
    /**
     * Returns the read operation information for the service
     * 
     * @return the readOperation
     */
    public OperationInfo getReadOperation() {
        return readOperation;
    }
    
    /**
     * Sets the read operation information for the service
     * 
     * @param readOperation the read operation information to set
     */
    public void setReadOperation(OperationInfo readOperation) {
        // Replaces the whole child association. The previous OperationInfo is no longer referenced
        // from here.
        this.readOperation = readOperation;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }
}
