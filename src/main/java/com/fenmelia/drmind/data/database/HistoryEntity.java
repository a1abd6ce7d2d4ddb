package com.fenmelia.drmind.data.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of history_table (the Room entity behind MedicoDatabase_Impl's schema): a finished
 * symptom test with its result id, mood, severity, gender, age, date and score.
 */
@Entity(tableName = "history_table")
public class HistoryEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "_symptom_id")
    public int symptomId;

    @ColumnInfo(name = "_symptom_test_id")
    public int symptomTestId;

    @ColumnInfo(name = "_mood_id")
    public int moodId;

    @ColumnInfo(name = "_severity_id")
    public String severityId;

    @ColumnInfo(name = "_result_id")
    public int resultId;

    @ColumnInfo(name = "_gender_id")
    public int genderId;

    @ColumnInfo(name = "_age_selected")
    public int ageSelected;

    @ColumnInfo(name = "_date")
    public Long date;

    @ColumnInfo(name = "currentScore")
    public Double currentScore;

    @ColumnInfo(name = "maxScore")
    public Integer maxScore;
}
