/*
 * Embeddable composite key pairing a project code with a project name. equals and hashCode both
 * use the two fields, so JPA matches a key only when both parts agree.
 */
package com.prinoza.jobcosting.entities;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * The key of a project: its code and its name together.
 */
@Embeddable
public class ProjectIdentifierPK implements Serializable {

	private static final long serialVersionUID = 1L;

	private String projectId;

	private String projectName;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	@Override
	public boolean equals(Object other) {
		// instanceof is false for null, so equals(null) returns false rather than throwing.
		if (!(other instanceof ProjectIdentifierPK)) {
			return false;
		}
		ProjectIdentifierPK that = (ProjectIdentifierPK) other;
		// Objects.equals treats two nulls as equal, so two keys with both parts null are equal.
		return Objects.equals(projectId, that.projectId) && Objects.equals(projectName, that.projectName);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares, so equal keys always hash alike.
		return Objects.hash(projectId, projectName);
	}
}
