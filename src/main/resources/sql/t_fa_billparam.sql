CREATE TABLE IF NOT EXISTS t_fa_billparam (
  fid BIGINT NOT NULL PRIMARY KEY,
  forgid BIGINT,
  fassetbookid BIGINT,
  fdepreuseid BIGINT,
  fentityid VARCHAR,
  fparam VARCHAR,
  fvalue VARCHAR,
  fdescription VARCHAR,
  fenable CHAR(1),
  fsyspre CHAR(1),
  fvalue_tag VARCHAR,
  fbizcloudid VARCHAR,
  fbizappid VARCHAR,
  fparamtypeid BIGINT,
  fcanmodify CHAR(1)
);
