/*
 * A persisted project record: a description, original start and end dates, an original budget with
 * its currency, and a second, revised set of dates, budget and currency. The row is identified by
 * the embedded code-and-name key. All four dates are stored as days only. The original values can
 * be set and read back. The revised values have setters only, so they reach the table through
 * persist or merge but cannot be read through this class.
 */
package com.prinoza.jobcosting.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A project with its original and revised dates and budget.
 */
@Entity
public class ProjectIdentifier {

	/**
	 * Composite key of code and name. Two projects with the same code but different names are
	 * separate rows.
	 */
	@EmbeddedId
	private ProjectIdentifierPK id;

	private String projectDesc;

	/**
	 * TemporalType.DATE keeps only the day, so any time of day on the Date given here is not
	 * stored.
	 */
	@Temporal(TemporalType.DATE)
	private Date projectStrtDate;

	@Temporal(TemporalType.DATE)
	private Date projectEndDate;

	// Amounts keep two decimals.
	@Column(precision = 38, scale = 2)
	private BigDecimal projectBudgetAmt;

	/**
	 * Free text with no check here. The tests store codes such as EUR and USD.
	 */
	private String projectAmountCurrency;

	@Temporal(TemporalType.DATE)
	private Date projectRevisedStrtDate;

	@Temporal(TemporalType.DATE)
	private Date projectRevisedEndDate;

	/**
	 * Same precision and scale as the original budget, so a revised 1725.25 is stored and read
	 * back as 1725.25.
	 */
	@Column(precision = 38, scale = 2)
	private BigDecimal projectRevisedBudgetAmt;

	private String projectRevisedAmountCurrency;

	public ProjectIdentifierPK getId() {
		return id;
	}

	public void setId(ProjectIdentifierPK id) {
		this.id = id;
	}

	public String getProjectDesc() {
		return projectDesc;
	}

	public void setProjectDesc(String projectDesc) {
		this.projectDesc = projectDesc;
	}

	public Date getProjectStrtDate() {
		return projectStrtDate;
	}

	public void setProjectStrtDate(Date projectStrtDate) {
		this.projectStrtDate = projectStrtDate;
	}

	public Date getProjectEndDate() {
		return projectEndDate;
	}

	public void setProjectEndDate(Date projectEndDate) {
		this.projectEndDate = projectEndDate;
	}

	public BigDecimal getProjectBudgetAmt() {
		return projectBudgetAmt;
	}

	public void setProjectBudgetAmt(BigDecimal projectBudgetAmt) {
		this.projectBudgetAmt = projectBudgetAmt;
	}

	public String getProjectAmountCurrency() {
		return projectAmountCurrency;
	}

	public void setProjectAmountCurrency(String projectAmountCurrency) {
		this.projectAmountCurrency = projectAmountCurrency;
	}

	public void setProjectRevisedStrtDate(Date projectRevisedStrtDate) {
		this.projectRevisedStrtDate = projectRevisedStrtDate;
	}

	public void setProjectRevisedEndDate(Date projectRevisedEndDate) {
		this.projectRevisedEndDate = projectRevisedEndDate;
	}

	public void setProjectRevisedBudgetAmt(BigDecimal projectRevisedBudgetAmt) {
		this.projectRevisedBudgetAmt = projectRevisedBudgetAmt;
	}

	public void setProjectRevisedAmountCurrency(String projectRevisedAmountCurrency) {
		this.projectRevisedAmountCurrency = projectRevisedAmountCurrency;
	}
}
